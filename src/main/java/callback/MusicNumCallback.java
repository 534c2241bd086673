/*
 * RxUtil callback that pairs a background count with a UI update: doBackground emits the size of
 * MediaLoader.loadAudio() once, and accept writes it into tvMusicNum.
 */
package callback;

import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Counts the device's audio files in the background and shows the count on the file tab.
 */
public final class MusicNumCallback implements RxUtil.Callback<Integer> {
    public final FileFragment fragment;

    public MusicNumCallback(FileFragment fileFragment) {
        this.fragment = fileFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaLoader.loadAudio().size());
    }

    @Override
    public final void accept(Integer num) {
        // The number is turned into a String first, because setText with an int would treat it as
        // a resource id.
        this.fragment.mDataBinding.tvMusicNum.setText(String.valueOf(num));
    }
}
