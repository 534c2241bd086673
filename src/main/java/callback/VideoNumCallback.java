/*
 * RxUtil callback: doBackground calls LocationLoader.loadMedia with the fragment's context and the
 * argument 2 and emits the list size once; accept shows that size in tvVideoNum.
 */
package callback;

import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import loader.LocationLoader;

import stark.common.basic.utils.RxUtil;

/**
 * Counts the device's videos in the background and shows the count on the file tab.
 */
public final class VideoNumCallback implements RxUtil.Callback<Integer> {
    public final FileFragment fragment;

    public VideoNumCallback(FileFragment fileFragment) {
        this.fragment = fileFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter<Integer> emitter) {
        emitter.onNext(LocationLoader.loadMedia(this.fragment.mContext, 2).size());
    }

    @Override
    public final void accept(Integer num) {
        // valueOf keeps the count as text; passing the Integer on would pick the resource-id
        // overload of setText.
        this.fragment.mDataBinding.tvVideoNum.setText(String.valueOf(num));
    }
}
