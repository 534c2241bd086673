/*
 * When the permission request is granted, reloads ZipActivity's list by calling
 * ZipActivity.loadData with the held activity.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class ZipStoragePermissionCallback extends StkPermissionHelper.ACallback {
    public final ZipActivity activity;

    public ZipStoragePermissionCallback(ZipActivity zipActivity) {
        this.activity = zipActivity;
    }

    @Override
    public final void onGranted() {
        ZipActivity.loadData(this.activity);
    }
}
