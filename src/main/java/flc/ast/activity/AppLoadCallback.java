/*
 * Loads the package names of installed non-system apps on a background thread and shows them in
 * AppActivity's list. doBackground emits AeUtil's list. accept closes the dialog, then either
 * fills the adapter and shows the list, or hides the list and shows the no-data view.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.apkextract.lib.model.AeUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class AppLoadCallback implements RxUtil.Callback {
    public final AppActivity activity;

    public AppLoadCallback(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        // The dialog is closed before the size check, so it closes whether or not any apps were
        // found.
        this.activity.dismissDialog();
        // accept expects a non-null List and calls size() on it directly. When empty, the adapter
        // keeps its old items and only visibility changes.
        if (list.size() > 0) {
            AppActivity.getAppAdapter(this.activity).setList(list);
            this.activity.mDataBinding.rvApp.setVisibility(View.VISIBLE);
            this.activity.mDataBinding.noDataView.setVisibility(View.GONE);
            return;
        }
        this.activity.mDataBinding.rvApp.setVisibility(View.GONE);
        this.activity.mDataBinding.noDataView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
