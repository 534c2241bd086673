/*
 * Deletes every path in ZipRecordActivity's path list on a background thread and emits an empty
 * string. accept then posts DelayedTask index 18, which falls to its default case: after 500 ms it
 * closes the dialog, leaves edit mode and reloads the records.
 */
package flc.ast.activity;

import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ZipRecordDeleteCallback implements RxUtil.Callback<String> {
    public final ZipRecordActivity activity;

    public ZipRecordDeleteCallback(ZipRecordActivity zipRecordActivity) {
        this.activity = zipRecordActivity;
    }

    @Override
    public final void accept(String str) {
        new Handler().postDelayed(new DelayedTask(this, 18), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        for (String path : ZipRecordActivity.getListPath(this.activity)) {
            com.blankj.utilcode.util.FileUtils.delete(path);
        }
        observableEmitter.onNext("");
    }
}
