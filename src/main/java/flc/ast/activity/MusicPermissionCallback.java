/*
 * Permission callback for MusicActivity; on grant it reloads the activity's data through
 * callGetData.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class MusicPermissionCallback extends StkPermissionHelper.ACallback {
    public final MusicActivity activity;

    public MusicPermissionCallback(MusicActivity activity) { this.activity = activity; }

    @Override
    public final void onGranted() { MusicActivity.callGetData(activity); }
}
