/*
 * Permission callback for the file tab: when StkPermissionHelper reports the grant, it starts
 * AppActivity through the fragment; only the grant is handled in this class.
 */
package callback;

import flc.ast.activity.AppActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The app list opens only after the permission to see the installed packages is granted.
 */
public final class AppPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public AppPermissionCallback(FileFragment fileFragment) {
        this.fragment = fileFragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.startActivity(AppActivity.class);
    }
}
