/*
 * Starts the video load once the media permission is granted, by calling VideoActivity.loadData on
 * the activity it was built with.
 */
package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class VideoPermissionCallback
    extends StkPermissionHelper.ACallback {

    public final VideoActivity activity;

    public VideoPermissionCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        VideoActivity.loadData(activity);
    }
}
