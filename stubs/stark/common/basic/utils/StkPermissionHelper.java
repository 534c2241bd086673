// Stand-in for the vendor base library's StkPermissionHelper: runtime and all-files-access permission requests with a grant callback.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {

    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }

    /** Platform permissions or the names "stark.permission.ACCESS_IMAGE_VIDEO" / "stark.permission.ACCESS_AUDIO". */
    public static Request permission(String... permissions) {
        List<String> list = new ArrayList<>();
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String p : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(p)) {
                addAll(list, media ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            } else if ("stark.permission.ACCESS_AUDIO".equals(p)) {
                addAll(list, new String[]{media ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE});
            } else {
                addAll(list, new String[]{p});
            }
        }
        return new Request(false, list.toArray(new String[0]));
    }

    /** All-files access on API 30+, read/write external storage below. */
    public static Request reqManageExternalStoragePermission() {
        return new Request(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R, STORAGE);
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return allFilesAccess(context);
        }
        return granted(context, STORAGE);
    }

    /** The check Environment.isExternalStorageManager() makes: the app op, or the permission while the op is default. */
    private static boolean allFilesAccess(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_DEFAULT
                && ContextCompat.checkSelfPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void addAll(List<String> list, String[] items) {
        for (String s : items) {
            if (!list.contains(s)) {
                list.add(s);
            }
        }
    }

    public static class Request {
        private final boolean allFiles;
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Request(boolean allFiles, String[] permissions) {
            this.allFiles = allFiles;
            this.permissions = permissions;
        }

        public Request reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /** Calls onGranted at once when everything is granted; otherwise shows the description and asks. */
        public void request() {
            boolean granted = allFiles ? allFilesAccess(Utils.getApp()) : StkPermissionHelper.granted(Utils.getApp(), permissions);
            if (granted) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
            if (desc != null) {
                ToastUtils.showLong(desc);
            }
            if (allFiles) {
                AllFilesDelegate.pending = callback;
                UtilsTransActivity.start(AllFilesDelegate.INSTANCE);
                return;
            }
            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    if (callback != null) {
                        callback.onGranted();
                    }
                }

                @Override
                public void onDenied() {
                    if (callback != null) {
                        callback.onDenied();
                    }
                }
            }).request();
        }
    }

    /** Opens the system all-files-access page and reports the answer when the user comes back. */
    private static final class AllFilesDelegate extends UtilsTransActivity.TransActivityDelegate {
        static final AllFilesDelegate INSTANCE = new AllFilesDelegate();
        static ACallback pending;

        @Override
        public void onCreated(@NonNull UtilsTransActivity activity, Bundle savedInstanceState) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.fromParts("package", activity.getPackageName(), null));
            try {
                activity.startActivityForResult(intent, 1);
            } catch (RuntimeException e) {
                onActivityResult(activity, 1, Activity.RESULT_CANCELED, null);
            }
        }

        @Override
        public void onActivityResult(@NonNull UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
            ACallback callback = pending;
            pending = null;
            activity.finish();
            if (callback != null) {
                if (allFilesAccess(activity)) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
