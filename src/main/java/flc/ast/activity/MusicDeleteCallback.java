/*
 * Deletes every uri in MusicActivity's shared list through the content resolver, reaching the
 * activity through a MusicScanPermissionCallback. It then emits one empty string so accept posts
 * DelayedTask with code 6 after 500 ms.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class MusicDeleteCallback implements RxUtil.Callback {
    public final MusicScanPermissionCallback permissionCallback;

    public MusicDeleteCallback(MusicScanPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 6), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        MusicActivity musicActivity = this.permissionCallback.activity;
        // MusicPopupClickListener's delete action adds the uris to this list before this runs.
        for (String uri : MusicActivity.getListUri(musicActivity)) {
            musicActivity.mContext.getContentResolver().delete(Uri.parse(uri), null, null);
        }
        observableEmitter.onNext("");
    }
}
