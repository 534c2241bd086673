// Stand-in for the APK-extract library's exporter: copies installed APKs into an export folder and lists them.
package com.stark.apkextract.lib.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The export folder is the record: each "<package>.apk" in it is one export, so the list survives restarts. */
public class AeExporter {
    private static final AeExporter INSTANCE = new AeExporter();
    private final List<d> listeners = new CopyOnWriteArrayList<>();

    public static AeExporter getInstance() {
        return INSTANCE;
    }

    public static String getExportRootDir() {
        String base = PathUtils.getExternalAppFilesPath();
        if (base.isEmpty()) {
            base = PathUtils.getInternalAppFilesPath();
        }
        return base + "/apkExport";
    }

    public static String getExportFileName(String packageName) {
        return packageName + ".apk";
    }

    public boolean isExportExist(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName)).isFile();
    }

    /** Copies the installed APK of the package into the export folder; true when the copy was made. */
    public Boolean export(String packageName) {
        PackageManager pm = Utils.getApp().getPackageManager();
        File dest = new File(getExportRootDir(), getExportFileName(packageName));
        try {
            String sourceDir = pm.getApplicationInfo(packageName, 0).sourceDir;
            if (sourceDir == null || !FileUtils.copy(new File(sourceDir), dest)) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        AeExportInfo info = readInfo(dest);
        onMain(() -> {
            for (d listener : listeners) {
                listener.onAddExportInfo(info);
            }
        });
        return true;
    }

    /** The exports in the folder, newest first. */
    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        File[] files = new File(getExportRootDir()).listFiles((dir, name) -> name.endsWith(".apk"));
        if (files == null) {
            return infos;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            infos.add(readInfo(file));
        }
        return infos;
    }

    public void delExport(AeExportInfo info) {
        new File(info.exportFilePath).delete();
        onMain(() -> {
            for (d listener : listeners) {
                listener.onDelExportInfo(info);
            }
        });
    }

    public void addListener(d listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void delListener(d listener) {
        listeners.remove(listener);
    }

    /** Reads package, label and version from the APK itself, else from the installed package of the file's name. */
    private static AeExportInfo readInfo(File file) {
        PackageManager pm = Utils.getApp().getPackageManager();
        AeExportInfo info = new AeExportInfo();
        String name = file.getName();
        info.packageName = name.substring(0, name.length() - ".apk".length());
        PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), 0);
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            // Labels of an uninstalled archive are read from the archive's own resources.
            packageInfo.applicationInfo.sourceDir = file.getPath();
            packageInfo.applicationInfo.publicSourceDir = file.getPath();
        } else {
            try {
                packageInfo = pm.getPackageInfo(info.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                packageInfo = null;
            }
        }
        info.appName = info.packageName;
        if (packageInfo != null) {
            info.packageName = packageInfo.packageName;
            info.versionName = packageInfo.versionName;
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            if (appInfo != null) {
                info.appName = appInfo.loadLabel(pm).toString();
            }
        }
        info.exportFilePath = file.getPath();
        info.exportTime = file.lastModified();
        info.fileSize = file.length();
        return info;
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
