/*
 * Passes ShootResultActivity.videoPath to FileP2pUtil.copyPrivateVideoToPublic on a background
 * thread. When that finishes it posts a DelayedTask built with code 15 to run half a second later.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveVideoCallback implements RxUtil.Callback {
    public final ShootResultActivity activity;

    public SaveVideoCallback(ShootResultActivity shootResultActivity) {
        this.activity = shootResultActivity;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 15), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileP2pUtil.copyPrivateVideoToPublic(this.activity.mContext, ShootResultActivity.videoPath);
        // The emitted string is only a completion signal; accept ignores its value.
        observableEmitter.onNext("");
    }
}
