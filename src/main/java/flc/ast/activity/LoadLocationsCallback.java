/*
 * Background job that fetches entries from LocationLoader for the activity, then fills its album
 * adapter and switches between the list and the empty-state text.
 */
package flc.ast.activity;

import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loader.LocationLoader;

import stark.common.basic.utils.RxUtil;

public final class LoadLocationsCallback implements RxUtil.Callback {
    public final PlayLocationActivity activity;

    public LoadLocationsCallback(PlayLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // A fresh list is always emitted, so accept gets an empty list rather than nothing when
        // the loader finds no entries.
        ArrayList locations = new ArrayList();
        List videoLocations = LocationLoader.load(this.activity.mContext, 2);
        if (videoLocations.size() > 0) {
            locations.addAll(videoLocations);
        }
        observableEmitter.onNext(locations);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        if (list.size() > 0) {
            PlayLocationActivity.getAlbumAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvLocation.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            return;
        }
        // The empty list is still handed to the adapter so that rows left from an earlier load are
        // cleared.
        PlayLocationActivity.getAlbumAdapter(this.activity).setList(list);
        this.activity.mDataBinding.rvLocation.setVisibility(View.GONE);
        this.activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
    }
}
