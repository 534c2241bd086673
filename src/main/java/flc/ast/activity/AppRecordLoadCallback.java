/*
 * Loads AeExporter's export records on a background thread and shows them in AppRecordActivity.
 * doBackground emits getExportInfos. accept closes the dialog, then either sets the records on the
 * adapter and shows rvRecord, or hides rvRecord and shows the no-data view.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.apkextract.lib.model.AeExporter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AppRecordLoadCallback implements RxUtil.Callback {
    public final AppRecordActivity activity;

    public AppRecordLoadCallback(AppRecordActivity appRecordActivity) {
        this.activity = appRecordActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // Dismissing before the size check means the dialog closes on both the full path and the
        // empty path.
        this.activity.dismissDialog();
        // A null list would throw here. When the list is empty, the adapter is left unchanged and
        // only visibility flips.
        if (list.size() > 0) {
            AppRecordActivity.getAppAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.noDataView.setVisibility(View.GONE);
            return;
        }
        this.activity.mDataBinding.rvRecord.setVisibility(View.GONE);
        this.activity.mDataBinding.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeExporter.getInstance().getExportInfos());
    }
}
