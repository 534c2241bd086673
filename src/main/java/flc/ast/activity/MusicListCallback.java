package flc.ast.activity;

import android.view.View;

import flc.ast.databinding.ActivityMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads audio off the main thread in doBackground, then fills the list in accept.
 */
public final class MusicListCallback implements RxUtil.Callback {
    public final MusicActivity activity;

    public MusicListCallback(MusicActivity activity) { this.activity = activity; }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        int size = list.size();
        MusicActivity activity = this.activity;
        // An empty result empties the adapter, hides the list and shows the no-data view instead.
        if (size > 0) {
            MusicActivity.getMusicAdapter(activity).setList(list);
            ((ActivityMusicBinding) activity.mDataBinding).rvMusic.setVisibility(View.VISIBLE);
            ((ActivityMusicBinding) activity.mDataBinding).noDataView.setVisibility(View.GONE);
        } else {
            MusicActivity.getMusicAdapter(activity).setList(list);
            ((ActivityMusicBinding) activity.mDataBinding).rvMusic.setVisibility(View.GONE);
            ((ActivityMusicBinding) activity.mDataBinding).noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadAudio());
    }
}
