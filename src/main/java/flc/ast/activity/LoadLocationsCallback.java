package flc.ast.activity;

import flc.ast.databinding.ActivityPlayLocationBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loader.LocationLoader;

import stark.common.basic.utils.RxUtil;

public final class LoadLocationsCallback implements RxUtil.Callback {
    public final PlayLocationActivity activity;

    public LoadLocationsCallback(PlayLocationActivity playLocationActivity) {
        this.activity = playLocationActivity;
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        List videoLocations = LocationLoader.load(this.activity.mContext, 2);
        if (videoLocations.size() > 0) {
            arrayList.addAll(videoLocations);
        }
        observableEmitter.onNext(arrayList);
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        if (list.size() > 0) {
            PlayLocationActivity.getAlbumAdapter(this.activity).setList(list);
            ((ActivityPlayLocationBinding) this.activity.mDataBinding).rvLocation.setVisibility(0);
            ((ActivityPlayLocationBinding) this.activity.mDataBinding).tvNoData.setVisibility(8);
            return;
        }
        PlayLocationActivity.getAlbumAdapter(this.activity).setList(list);
        ((ActivityPlayLocationBinding) this.activity.mDataBinding).rvLocation.setVisibility(8);
        ((ActivityPlayLocationBinding) this.activity.mDataBinding).tvNoData.setVisibility(0);
    }
}
