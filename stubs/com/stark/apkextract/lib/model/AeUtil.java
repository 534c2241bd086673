// Stand-in for the APK-extract library's helpers: lists user-installed packages and shares an installed APK.
package com.stark.apkextract.lib.model;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeUtil {

    /** Package names of the installed packages that are not system apps. */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }

    /** Opens a chooser to send the package's installed APK file. */
    public static void shareInstalledApk(String packageName) {
        String sourceDir;
        try {
            sourceDir = Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (sourceDir == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/vnd.android.package-archive");
        // The file provider's uri: a file:// uri may not leave the app from API 24 on.
        send.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(sourceDir)));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(chooser);
    }
}
