/*
 * Holds the picture activity and the uri to delete. When permission is granted, it shows a dialog
 * with the delete_tips string and starts LookPictureDeleteCallback, which reads both fields.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class LookPictureDeletePermissionCallback extends StkPermissionHelper.ACallback {
    public final LookPictureActivity activity;
    public final String uri;

    public LookPictureDeletePermissionCallback(LookPictureActivity activity, String uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.delete_tips));
        RxUtil.create(new LookPictureDeleteCallback(this));
    }
}
