// Stand-in for the APK-extract library's export record: one exported APK file and the app it came from.
package com.stark.apkextract.lib.model;

public class AeExportInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public String exportFilePath;
    public long exportTime;
    public long fileSize;
}
