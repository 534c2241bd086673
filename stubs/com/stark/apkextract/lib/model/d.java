// Stand-in for the APK-extract library's export listener (the code names it `d`): told of added and deleted exports.
package com.stark.apkextract.lib.model;

public interface d {
    void onAddExportInfo(AeExportInfo exportInfo);

    void onDelExportInfo(AeExportInfo exportInfo);
}
