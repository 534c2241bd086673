/*
 * Deletes every path in the album activity's path list on a background thread and emits an empty
 * string. accept then posts DelayedTask index 1, which after 500 ms closes the dialog, leaves edit
 * mode and reloads the album.
 */
package flc.ast.activity;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

public final class AlbumDeleteCallback implements RxUtil.Callback<String> {
    public final AlbumActivity activity;

    public AlbumDeleteCallback(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public final void accept(String str) {
        // new Handler() binds to the calling thread's Looper, so accept must run on a thread that
        // has one.
        new Handler().postDelayed(new DelayedTask(this, 1), 500L);
    }

    @Override
    public final void doBackground(ObservableEmitter<String> observableEmitter) {
        Iterator it = AlbumActivity.getListPath(this.activity).iterator();
        while (it.hasNext()) {
            FileUtils.delete((String) it.next());
        }
        observableEmitter.onNext("");
    }
}
