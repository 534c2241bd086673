/*
 * Reloads PictureActivity's data through its invokeGetData accessor once the permission is
 * granted. This class overrides only onGranted.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PictureRefreshCallback extends StkPermissionHelper.ACallback {
    public final PictureActivity activity;

    public PictureRefreshCallback(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        PictureActivity.invokeGetData(this.activity);
    }
}
