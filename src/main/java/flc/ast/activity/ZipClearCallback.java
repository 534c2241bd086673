/*
 * Deletes the content at the permission callback's Uri through the ContentResolver on a background
 * thread and emits an empty string. accept then posts DelayedTask index 17, which after 500 ms
 * closes the dialog and reloads ZipActivity.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ZipClearCallback implements RxUtil.Callback<String> {
    public final ZipPermissionCallback outer;

    public ZipClearCallback(ZipPermissionCallback zipPermissionCallback) {
        this.outer = zipPermissionCallback;
    }

    @Override
    public final void accept(String str) {
        new Handler().postDelayed(new DelayedTask(this, 17), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        this.outer.activity.mContext.getContentResolver().delete(this.outer.uri, null, null);
        observableEmitter.onNext("");
    }
}
