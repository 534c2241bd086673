/*
 * Loads audio off the UI thread with MediaLoader.loadAudio and gives the result to MusicActivity's
 * adapter, switching between the list and the no-data view.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class MusicListCallback implements RxUtil.Callback {
    public final MusicActivity activity;

    public MusicListCallback(MusicActivity activity) { this.activity = activity; }

    @Override
    public final void accept(Object obj) {
        // doBackground emits a single list, which arrives here as Object and is cast to a raw
        // List.
        List list = (List) obj;
        // An empty result empties the adapter, hides the list and shows the no-data view instead.
        if (list.size() > 0) {
            MusicActivity.getMusicAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvMusic.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.noDataView.setVisibility(View.GONE);
        } else {
            MusicActivity.getMusicAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvMusic.setVisibility(View.GONE);
            this.activity.mDataBinding.noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Emits exactly one value, the loaded audio list, which accept then receives.
        emitter.onNext(MediaLoader.loadAudio());
    }
}
