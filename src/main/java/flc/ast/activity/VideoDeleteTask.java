/*
 * Deletes the checked videos in RxUtil's background step. doBackground removes each URI in the
 * activity's listUri through the content resolver and then emits one value. accept then posts a
 * DelayedTask that runs 500 ms later.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class VideoDeleteTask implements RxUtil.Callback<String> {

    public final VideoDeletePermissionCallback owner;

    public VideoDeleteTask(VideoDeletePermissionCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(String s) {
        new Handler().postDelayed(new DelayedTask(this, 16), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> emitter) {
        VideoActivity videoActivity = owner.activity;
        for (String uri : VideoActivity.getListUri(videoActivity)) {
            videoActivity.mContext.getContentResolver().delete(Uri.parse(uri), null, null);
        }
        // The empty string carries no data; it only signals that the loop has finished so that
        // accept runs.
        emitter.onNext("");
    }
}
