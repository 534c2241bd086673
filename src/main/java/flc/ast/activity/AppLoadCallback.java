package flc.ast.activity;

import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.databinding.ActivityAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads the names of non-system installed packages in the background, then fills the app list or
 * shows the empty view.
 */
public final class AppLoadCallback implements RxUtil.Callback {
    public final AppActivity activity;

    public AppLoadCallback(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        // The dialog is closed before the branch, so it closes whether or not any apps were found.
        this.activity.dismissDialog();
        // accept expects a non-null List and calls size() on it directly. When empty, the adapter
        // keeps its old items and only visibility changes (0 is VISIBLE, 8 is GONE).
        if (list.size() > 0) {
            AppActivity.getAppAdapter(this.activity).setList(list);
            ((ActivityAppBinding) this.activity.mDataBinding).rvApp.setVisibility(0);
            ((ActivityAppBinding) this.activity.mDataBinding).noDataView.setVisibility(8);
            return;
        }
        ((ActivityAppBinding) this.activity.mDataBinding).rvApp.setVisibility(8);
        ((ActivityAppBinding) this.activity.mDataBinding).noDataView.setVisibility(0);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }
}
