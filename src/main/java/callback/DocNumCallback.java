/*
 * RxUtil callback: doBackground loads the documents that match mimeTypes through MediaLoader and
 * emits their count once; accept then sets the fragment's tvDocNum text to that count.
 */
package callback;

import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Counts the documents of the given MIME types in the background and shows the count on the
 * file tab.
 */
public final class DocNumCallback implements RxUtil.Callback<Integer> {
    public final FileFragment fragment;
    /**
     * The MIME filter handed to MediaLoader.loadDoc; the reference is stored as given, so the
     * caller's list decides which files are counted.
     */
    public final List<String> mimeTypes;

    public DocNumCallback(FileFragment fileFragment, List<String> mimeTypes) {
        this.fragment = fileFragment;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(MediaLoader.loadDoc(this.mimeTypes).size());
    }

    @Override
    public final void accept(Integer num) {
        this.fragment.mDataBinding.tvDocNum.setText(String.valueOf(num));
    }
}
