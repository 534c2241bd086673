/*
 * Background job that deletes every content URI the activity has queued in its URI list. After the
 * loop finishes, it waits half a second and then hands off to a DelayedTask.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteLocationsCallback implements RxUtil.Callback {
    public final LocationPermissionCallback permissionCallback;

    public DeleteLocationsCallback(LocationPermissionCallback locationPermissionCallback) {
        this.permissionCallback = locationPermissionCallback;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String uri : PlayLocationActivity.getListUri(this.permissionCallback.activity)) {
            this.permissionCallback.activity.mContext.getContentResolver().delete(Uri.parse(uri), null, null);
        }
        // The emitted empty string only signals that the loop has finished; accept ignores its
        // argument.
        observableEmitter.onNext("");
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 11), 500);
    }
}
