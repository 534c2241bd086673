/*
 * LookVideoDeletePermissionCallback creates this once permission is granted, and it reads both the
 * activity and the uri from that object. accept posts DelayedTask with code 5 after 500 ms on the
 * looper of the thread calling accept.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes one video by uri in the background, passes the static videoPath to FileUtils.delete, then
 * schedules a follow-up task.
 */
public final class LookVideoDeleteCallback implements RxUtil.Callback {
    public final LookVideoDeletePermissionCallback permissionCallback;

    public LookVideoDeleteCallback(LookVideoDeletePermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 5), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The uri comes from the permission callback, while the file path is a static field of
        // LookVideoActivity, so both must be set for the current video before this runs.
        this.permissionCallback.activity.mContext.getContentResolver().delete(Uri.parse(this.permissionCallback.uri), null, null);
        FileUtils.delete(LookVideoActivity.videoPath);
        observableEmitter.onNext("");
    }
}
