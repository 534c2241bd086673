/*
 * Handles taps on an AppActivity popup, where index picks the action. 0 shares the installed APK
 * for the popup's package, 1 opens that app's details, and any other value starts the export.
 */
package flc.ast.activity;

import android.view.View;

import com.stark.apkextract.lib.model.AeUtil;

public final class AppPopupClickListener implements View.OnClickListener {
    public final int index;
    public final AppActivity.OnlinePopupView owner;

    public AppPopupClickListener(AppActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override
    public final void onClick(View view) {
        // Each branch dismisses the popup first, then acts on owner.packageName through
        // owner.activity.
        switch (this.index) {
            case 0:
                this.owner.dismiss();
                AeUtil.shareInstalledApk(this.owner.packageName);
                return;
            case 1:
                this.owner.dismiss();
                AppActivity.invokeLookAppDetail(this.owner.activity, this.owner.packageName);
                return;
            default:
                this.owner.dismiss();
                AppActivity.invokeHandleExport(this.owner.activity, this.owner.packageName);
                return;
        }
    }
}
