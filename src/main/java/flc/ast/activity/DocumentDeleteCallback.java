/*
 * Runs the document delete that DocumentDeletePermissionCallback starts. doBackground deletes
 * every uri in the activity's list through the content resolver, then emits one item. That item
 * triggers accept, which posts a DelayedTask with code 2 after 500 ms on the looper of the thread
 * calling accept.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DocumentDeleteCallback implements RxUtil.Callback {
    public final DocumentDeletePermissionCallback permissionCallback;

    public DocumentDeleteCallback(DocumentDeletePermissionCallback documentDeletePermissionCallback) {
        this.permissionCallback = documentDeletePermissionCallback;
    }

    @Override
    public final void accept(Object obj) {
        new Handler().postDelayed(new DelayedTask(this, 2), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        DocumentActivity documentActivity = this.permissionCallback.activity;
        for (String uri : DocumentActivity.getListUri(documentActivity)) {
            documentActivity.mContext.getContentResolver().delete(Uri.parse(uri), null, null);
        }
        // The empty string carries no data, since accept ignores its argument.
        observableEmitter.onNext("");
    }
}
