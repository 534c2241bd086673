/*
 * Runs as an RxUtil callback with two steps: doBackground emits one value, the number of installed
 * non-system package names, and accept then writes that number as text into the fragment's
 * tvAppNum view.
 */
package callback;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.fragment.FileFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Counts the installed non-system apps in the background and shows the count on the file tab.
 */
public final class AppNumCallback implements RxUtil.Callback<Integer> {
    public final FileFragment fragment;

    public AppNumCallback(FileFragment fileFragment) {
        this.fragment = fileFragment;
    }

    @Override
    public final void doBackground(ObservableEmitter<Integer> emitter) {
        // Only the list's size is emitted; the package names themselves are dropped.
        emitter.onNext(AeUtil.getNoSystemInstalledPackageNames().size());
    }

    @Override
    public final void accept(Integer num) {
        this.fragment.mDataBinding.tvAppNum.setText(String.valueOf(num));
    }
}
