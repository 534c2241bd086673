/*
 * Once permission is granted, shows a deleting dialog on MusicActivity and starts
 * MusicDeleteCallback, passing this callback as its owner.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class MusicScanPermissionCallback extends StkPermissionHelper.ACallback {
    public final MusicActivity activity;

    public MusicScanPermissionCallback(MusicActivity activity) { this.activity = activity; }

    @Override
    public final void onGranted() {
        this.activity.showDialog(this.activity.getString(R.string.deleting));
        RxUtil.create(new MusicDeleteCallback(this));
    }
}
