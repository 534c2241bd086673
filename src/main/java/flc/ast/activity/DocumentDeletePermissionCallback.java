/*
 * Once the permission is granted, shows a dialog with the delete_tips string and starts the
 * background delete through DocumentDeleteCallback, which reaches the activity through this
 * object.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DocumentDeletePermissionCallback extends StkPermissionHelper.ACallback {
    public final DocumentActivity activity;

    public DocumentDeletePermissionCallback(DocumentActivity documentActivity) {
        this.activity = documentActivity;
    }

    @Override
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.delete_tips));
        RxUtil.create(new DocumentDeleteCallback(this));
    }
}
