/*
 * Starts SelAlbumActivity's media load once its media permission is granted; only onGranted is
 * overridden here.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class AlbumPermissionCallback extends StkPermissionHelper.ACallback {
    public final SelAlbumActivity activity;

    public AlbumPermissionCallback(SelAlbumActivity selAlbumActivity) {
        this.activity = selAlbumActivity;
    }

    @Override
    public final void onGranted() {
        SelAlbumActivity.callGetData(this.activity);
    }
}
