package flc.ast.activity;

import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

/**
 * Loads documents for the given list in the background, then shows them or the empty view.
 */
public final class DocumentLoadCallback implements RxUtil.Callback {
    public final DocumentActivity activity;
    public final ArrayList docs;

    public DocumentLoadCallback(DocumentActivity documentActivity, ArrayList arrayList) {
        this.activity = documentActivity;
        this.docs = arrayList;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        // An empty result empties the adapter, hides the list and shows the no-data view.
        // Visibility 8 is GONE and 0 is VISIBLE.
        if (list.size() <= 0) {
            DocumentActivity.getDocumentAdapter(this.activity).setList(list);
            ((ActivityDocumentBinding) this.activity.mDataBinding).rvDocument.setVisibility(8);
            ((ActivityDocumentBinding) this.activity.mDataBinding).noDataView.setVisibility(0);
            return;
        }
        DocumentActivity.getDocumentAdapter(this.activity).setList(list);
        ((ActivityDocumentBinding) this.activity.mDataBinding).rvDocument.setVisibility(0);
        ((ActivityDocumentBinding) this.activity.mDataBinding).noDataView.setVisibility(8);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList arrayList = new ArrayList();
        List<MediaInfo> loadDoc = MediaLoader.loadDoc(this.docs);
        // A null or empty load still emits an empty list, so accept never gets null.
        if (loadDoc != null && loadDoc.size() > 0) {
            for (MediaInfo mediaInfo : loadDoc) {
                arrayList.add(new MyDocumentBean(mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize()));
            }
        }
        observableEmitter.onNext(arrayList);
    }
}
