/*
 * Loads document media that matches the given MIME types on a background thread and shows it in
 * ZipActivity's list. doBackground copies MediaLoader.loadDoc's result into a fresh list. accept
 * then either fills the adapter and shows rvZip, or hides rvZip and shows tvNoData.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class ZipLoadCallback implements RxUtil.Callback<List<MediaInfo>> {
    public final ZipActivity activity;
    public final ArrayList mimeTypes;

    /**
     * mimeTypes is passed as is to MediaLoader.loadDoc on the background thread.
     */
    public ZipLoadCallback(ZipActivity zipActivity, ArrayList mimeTypes) {
        this.activity = zipActivity;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final void accept(List<MediaInfo> list) {
        // On an empty result the adapter is not updated, so any earlier items stay in it,
        // hidden.
        if (list.size() > 0) {
            ZipActivity.getZipAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvZip.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }
        this.activity.mDataBinding.rvZip.setVisibility(View.GONE);
        this.activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter<List<MediaInfo>> observableEmitter) {
        // Starting from an empty list means a null or empty loader result still emits an empty,
        // non-null list, so accept can call size() on it without a null check.
        ArrayList infoList = new ArrayList();
        List<MediaInfo> loaded = MediaLoader.loadDoc(this.mimeTypes);
        if (loaded != null && loaded.size() > 0) {
            infoList.addAll(loaded);
        }
        observableEmitter.onNext(infoList);
    }
}
