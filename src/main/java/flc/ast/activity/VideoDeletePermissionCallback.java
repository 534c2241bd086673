/*
 * Starts the video delete once file-management access is granted: it shows the deleting dialog on
 * the stored activity and starts VideoDeleteTask through RxUtil.
 */
package flc.ast.activity;

import flc.ast.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class VideoDeletePermissionCallback
    extends StkPermissionHelper.ACallback {

    public final VideoActivity activity;

    public VideoDeletePermissionCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.showDialog(activity.getString(R.string.deleting_tips));
        RxUtil.create(new VideoDeleteTask(this));
    }
}
