/*
 * Callback for a blankj permission request, keyed by index: on a grant with index 9 it resumes
 * AppActivity's export for the stored package name; other indexes and every denial do nothing.
 */
package callbacks;

import com.blankj.utilcode.util.PermissionUtils;

import flc.ast.activity.AppActivity;

/**
 * Result of a runtime permission request. index 9: storage write access for exporting the APK of
 * packageName; once granted the export goes on.
 */
public final class DispatchCallback implements PermissionUtils.SimpleCallback {
    public final int index;
    public final AppActivity activity;
    public final String packageName;

    public DispatchCallback(int index, AppActivity appActivity, String packageName) {
        this.index = index;
        this.activity = appActivity;
        this.packageName = packageName;
    }

    @Override
    public final void onGranted() {
        switch (this.index) {
            case 9:
                AppActivity.invokeExportAfterGetPermission(this.activity, this.packageName);
                return;
            default:
                return;
        }
    }

    /**
     * A denial is dropped without a word, so the export never starts and no message comes from
     * this class.
     */
    @Override
    public final void onDenied() {
    }
}
