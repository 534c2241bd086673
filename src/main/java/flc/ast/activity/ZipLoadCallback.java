package flc.ast.activity;

import flc.ast.databinding.ActivityZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class ZipLoadCallback implements RxUtil.Callback<List<MediaInfo>> {
    public final ZipActivity activity;
    public final ArrayList paths;

    /**
     * paths is passed as is to MediaLoader.loadDoc on the background thread.
     */
    public ZipLoadCallback(ZipActivity zipActivity, ArrayList arrayList) {
        this.activity = zipActivity;
        this.paths = arrayList;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(List<MediaInfo> list) {
        List<MediaInfo> list2 = list;
        // setVisibility(0) is VISIBLE and 8 is GONE. On an empty result the adapter is not
        // updated, so any earlier items stay in it, hidden.
        if (list2.size() > 0) {
            ZipActivity.getZipAdapter(this.activity).setList(list2);
            ((ActivityZipBinding) this.activity.mDataBinding).rvZip.setVisibility(0);
            ((ActivityZipBinding) this.activity.mDataBinding).tvNoData.setVisibility(8);
            return;
        }
        ((ActivityZipBinding) this.activity.mDataBinding).rvZip.setVisibility(8);
        ((ActivityZipBinding) this.activity.mDataBinding).tvNoData.setVisibility(0);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter<List<MediaInfo>> observableEmitter) {
        ArrayList arrayList = new ArrayList();
        List<MediaInfo> loadDoc = MediaLoader.loadDoc(this.paths);
        // A null or empty result becomes an empty list, so accept always receives a non-null list.
        if (loadDoc != null && loadDoc.size() > 0) {
            arrayList.addAll(loadDoc);
        }
        observableEmitter.onNext(arrayList);
    }
}
