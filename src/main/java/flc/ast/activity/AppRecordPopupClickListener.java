package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.IntentUtils;
import com.stark.apkextract.lib.model.AeExporter;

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

    @Override
    public final void onClick(View view) {
        if (this.index == 0) {
            this.owner.dismiss();
            // The displayed list is not refreshed here after the delete.
            AeExporter.getInstance().delExport(this.owner.exportInfo);
            return;
        }
        this.owner.dismiss();
        this.owner.activity.startActivity(IntentUtils.getInstallAppIntent(this.owner.exportInfo.exportFilePath));
    }
}
