/*
 * Loads PictureActivity's picture list. doBackground collects the items from LocationLoader and
 * emits them as one list. accept then puts that list into the album adapter and switches between
 * the list and the no-data view.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loader.LocationLoader;

import stark.common.basic.utils.RxUtil;

public final class PictureListCallback implements RxUtil.Callback {
    public final PictureActivity activity;

    public PictureListCallback(PictureActivity activity) {
        this.activity = activity;
    }

    /**
     * A non-empty result fills the adapter and swaps the two views. An empty result empties the
     * adapter and swaps them back.
     */
    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        if (list.size() > 0) {
            PictureActivity.getAlbumAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvPicture.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }
        PictureActivity.getAlbumAdapter(this.activity).setList(list);
        this.activity.mDataBinding.rvPicture.setVisibility(View.GONE);
        this.activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // A fresh list is emitted even when the loader finds nothing. accept then takes its empty
        // branch and shows the no-data view.
        ArrayList mediaList = new ArrayList<>();
        ArrayList albumInfoList = LocationLoader.load(this.activity.mContext, 1);
        if (albumInfoList.size() > 0) {
            mediaList.addAll(albumInfoList);
        }
        observableEmitter.onNext(mediaList);
    }
}
