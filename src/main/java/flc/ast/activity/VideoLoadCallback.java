/*
 * Loads the videos in RxUtil's background step and then shows them. doBackground asks
 * LocationLoader for media and emits a fresh list. accept gives that list to the activity's
 * adapter and switches between the grid and the empty view.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import loader.LocationLoader;
import stark.common.basic.utils.RxUtil;

public final class VideoLoadCallback implements RxUtil.Callback<List<SelectMediaEntity>> {

    public final VideoActivity activity;

    public VideoLoadCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(List<SelectMediaEntity> list) {
        // An empty result empties the adapter, hides the grid and shows the empty view.
        if (list.size() <= 0) {
            VideoActivity.getAlbumAdapter(activity).setList(list);
            ActivityVideoBinding binding = activity.mDataBinding;
            binding.rvVideo.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            // Both branches pass the list to setList; they differ only in which of the grid and
            // the empty view is visible.
            VideoActivity.getAlbumAdapter(activity).setList(list);
            ActivityVideoBinding binding = activity.mDataBinding;
            binding.rvVideo.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
        // A new list is always emitted, even when the loader finds nothing, so accept gets an
        // empty list and takes the empty-view branch.
        List<SelectMediaEntity> mediaDataList = new ArrayList();
        // 2 selects video media
        List<SelectMediaEntity> listData = LocationLoader.loadMedia(activity.mContext, 2);
        if (listData.size() > 0) {
            mediaDataList.addAll(listData);
        }
        emitter.onNext(mediaDataList);
    }
}
