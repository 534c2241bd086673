/*
 * Exports an installed app by package name on a background thread and reports the outcome.
 * doBackground emits AeExporter's export result. accept reads it as a Boolean: if it is true, it
 * shows a success toast and opens AppRecordActivity, and otherwise it shows a failure toast. The
 * dialog is closed in either case.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AppExportCallback implements RxUtil.Callback {
    public final AppActivity activity;
    public final String packageName;

    public AppExportCallback(AppActivity appActivity, String packageName) {
        this.activity = appActivity;
        this.packageName = packageName;
    }

    @Override
    public final void accept(Object obj) {
        // A null result counts as a failure, the same as false.
        Boolean exported = (Boolean) obj;
        if (exported != null && exported.booleanValue()) {
            ToastUtils.showShort(this.activity.getString(R.string.export_success));
            this.activity.startActivity(AppRecordActivity.class);
        } else {
            ToastUtils.showShort(this.activity.getString(R.string.export_failed));
        }
        this.activity.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(AeExporter.getInstance().export(this.packageName));
    }
}
