/*
 * Deletes every Uri string that PictureActivity lists by calling the content resolver in
 * doBackground. Once the work is done, DelayedTask with selector 7 is posted to run 500 ms later.
 */
package flc.ast.activity;

import android.net.Uri;
import android.os.Handler;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

public final class PictureDeleteCallback implements RxUtil.Callback {
    public final PictureGrantCallback owner;

    public PictureDeleteCallback(PictureGrantCallback owner) { this.owner = owner; }

    @Override
    public final void accept(Object obj) {
        // The emitted value is ignored; accept only schedules the delayed task.
        new Handler().postDelayed(new DelayedTask(this, 7), 500);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        PictureActivity activity = this.owner.activity;
        Iterator<String> it = PictureActivity.getListUri(activity).iterator();
        while (it.hasNext()) {
            // Each string is parsed into a Uri and deleted with no selection or selection
            // arguments.
            activity.mContext.getContentResolver().delete(Uri.parse(it.next()), null, null);
        }
        // An empty string is emitted only to signal that deletion is finished.
        emitter.onNext("");
    }
}
