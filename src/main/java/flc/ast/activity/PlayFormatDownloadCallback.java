/*
 * Receives the outcome of a video conversion for PlayFormatActivity. On failure it closes the
 * conversion dialog and shows a toast. On success it starts an Rx task with VideoCopyCallback,
 * which takes the output path.
 */
package flc.ast.activity;

import flc.ast.R;
import stark.common.basic.utils.RxUtil;
import videoconvert.ConvertListener;

public final class PlayFormatDownloadCallback implements ConvertListener {
    public final PlayFormatActivity activity;

    public PlayFormatDownloadCallback(PlayFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
        PlayFormatActivity.getMyConvDialog(activity).dismiss();
        com.blankj.utilcode.util.ToastUtils.showShort(R.string.play_format_conv_tip1);
    }

    /**
     * The body is empty, so the conversion dialog receives no progress updates.
     */
    @Override
    public final void onProgress(int percent) {
    }

    @Override
    public final void onSuccess(String outPath) {
        // The dialog is not dismissed here; the copy task receives this listener together with
        // outPath.
        RxUtil.create(new VideoCopyCallback(this, outPath));
    }
}
