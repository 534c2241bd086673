/*
 * Finishes a format conversion. doBackground copies the converted video from the app's private
 * storage to public storage, naming it by joining the activity's new name and its selected format.
 * accept then sets the dialog's two text lines to the success and storage-location messages and
 * schedules a DelayedTask.
 */
package flc.ast.activity;

import android.os.Handler;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class VideoCopyCallback implements RxUtil.Callback<String> {
    public final String sourcePath;
    public final PlayFormatDownloadCallback owner;

    public VideoCopyCallback(PlayFormatDownloadCallback owner, String sourcePath) {
        this.owner = owner;
        this.sourcePath = sourcePath;
    }

    @Override
    public final void accept(String s) {
        PlayFormatActivity.getDialogConv1(this.owner.activity).setText(this.owner.activity.getString(R.string.convert_success));
        PlayFormatActivity.getDialogConv2(this.owner.activity).setText(this.owner.activity.getString(R.string.storage_location));
        // DelayedTask runs 500 ms later on this thread's looper, after the success text has been
        // set.
        new Handler().postDelayed(new DelayedTask(this, 9), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        FileP2pUtil.copyPrivateVideoToPublic(this.owner.activity.mContext, this.sourcePath, PlayFormatActivity.getNewName(this.owner.activity) + PlayFormatActivity.getSelFormat(this.owner.activity));
        // The empty string only signals that the copy finished; accept doesn't use its value.
        observableEmitter.onNext("");
    }
}
