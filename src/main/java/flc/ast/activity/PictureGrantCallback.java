/*
 * Once the permission is granted, shows a please-wait dialog and starts the picture deletion
 * through RxUtil with PictureDeleteCallback, which reaches the activity through this callback.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class PictureGrantCallback extends StkPermissionHelper.ACallback {
    public final PictureActivity activity;

    public PictureGrantCallback(PictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.please_wait));
        RxUtil.create(new PictureDeleteCallback(this));
    }
}
