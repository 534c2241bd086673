/*
 * Loads device media for SelAlbumActivity on a background thread and then shows it. doBackground
 * asks LocationLoader for type 2 when SelAlbumActivity.isFormat is set and type 3 otherwise, then
 * emits the list. accept fills the activity's adapter and shows either the grid or the no-data
 * text.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loader.LocationLoader;

import stark.common.basic.utils.RxUtil;

public final class AlbumLoadCallback implements RxUtil.Callback {
    public final SelAlbumActivity activity;

    public AlbumLoadCallback(SelAlbumActivity selAlbumActivity) {
        this.activity = selAlbumActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        if (list.size() > 0) {
            SelAlbumActivity.getAlbumAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvAlbum.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }
        this.activity.mDataBinding.rvAlbum.setVisibility(View.GONE);
        this.activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // A list is always emitted, even when nothing loaded, so accept still runs and can show
        // the empty state.
        List media = new ArrayList();
        List loaded = LocationLoader.loadMedia(this.activity.mContext, SelAlbumActivity.isFormat ? 2 : 3);

        if (loaded.size() > 0) {
            media.addAll(loaded);
        }
        observableEmitter.onNext(media);
    }
}
