/*
 * Loads documents into DocumentActivity. doBackground asks MediaLoader for files matching the
 * given MIME types, wraps each as a MyDocumentBean of path, uri, name and size, and emits the
 * list. accept gives that list to the activity's document adapter and switches between the list
 * view and the no-data view.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.bean.MyDocumentBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class DocumentLoadCallback implements RxUtil.Callback {
    public final DocumentActivity activity;
    /**
     * MIME types passed unchanged to MediaLoader.loadDoc.
     */
    public final ArrayList mimeTypes;

    public DocumentLoadCallback(DocumentActivity documentActivity, ArrayList mimeTypes) {
        this.activity = documentActivity;
        this.mimeTypes = mimeTypes;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // An empty result empties the adapter, hides the list and shows the no-data view.
        if (list.size() <= 0) {
            DocumentActivity.getDocumentAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvDocument.setVisibility(View.GONE);
            this.activity.mDataBinding.noDataView.setVisibility(View.VISIBLE);
            return;
        }
        DocumentActivity.getDocumentAdapter(this.activity).setList(list);
        this.activity.mDataBinding.rvDocument.setVisibility(View.VISIBLE);
        this.activity.mDataBinding.noDataView.setVisibility(View.GONE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList documents = new ArrayList();
        List<MediaInfo> mediaInfos = MediaLoader.loadDoc(this.mimeTypes);
        // A null or empty loader result leaves documents empty, so an empty list is still emitted
        // and accept shows the no-data view.
        if (mediaInfos != null && mediaInfos.size() > 0) {
            for (MediaInfo mediaInfo : mediaInfos) {
                documents.add(new MyDocumentBean(mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize()));
            }
        }
        observableEmitter.onNext(documents);
    }
}
