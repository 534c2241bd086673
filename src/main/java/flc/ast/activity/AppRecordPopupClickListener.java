package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.activity.AppRecordActivity.OnlinePopupView;

/**
 * index 0 deletes the export record, and any other value starts an activity with the intent that
 * IntentUtils.getInstallAppIntent builds from the export file path.
 */
public final class AppRecordPopupClickListener implements View.OnClickListener {
    public final int index;
    public final AppRecordActivity.OnlinePopupView owner;

    public AppRecordPopupClickListener(AppRecordActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        if (index == 0) {
            AttachPopupView attachPopupView = this.owner;
            attachPopupView.dismiss();
            // The displayed list is not refreshed here after the delete.
            AeExporter.getInstance().delExport(((OnlinePopupView) attachPopupView).exportInfo);
            return;
        }
        AttachPopupView attachPopupView2 = this.owner;
        attachPopupView2.dismiss();
        ((OnlinePopupView) attachPopupView2).activity.startActivity(IntentUtils.getInstallAppIntent(((OnlinePopupView) attachPopupView2).exportInfo.exportFilePath));
    }
}
