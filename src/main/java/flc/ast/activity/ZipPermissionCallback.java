/*
 * When the permission request is granted, shows a progress dialog with the answer_import text and
 * starts ZipClearCallback, which deletes the content at uri in the background.
 */
package flc.ast.activity;

import android.net.Uri;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class ZipPermissionCallback extends StkPermissionHelper.ACallback {
    public final ZipActivity activity;
    public final Uri uri;

    public ZipPermissionCallback(ZipActivity zipActivity, Uri uri) {
        this.activity = zipActivity;
        this.uri = uri;
    }

    @Override
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.answer_import));
        RxUtil.create(new ZipClearCallback(this));
    }
}
