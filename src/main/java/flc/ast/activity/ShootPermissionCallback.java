package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Sets up ShootImportActivity's camera view once the camera and microphone permissions are
 * granted; only onGranted is overridden here.
 */
public final class ShootPermissionCallback extends StkPermissionHelper.ACallback {
    public final ShootImportActivity activity;

    public ShootPermissionCallback(ShootImportActivity shootImportActivity) {
        this.activity = shootImportActivity;
    }

    @Override
    public final void onGranted() {
        ShootImportActivity.callInitCameraView(this.activity);
    }
}
