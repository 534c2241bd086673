package flc.ast.activity;

import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.activity.AppActivity.OnlinePopupView;

/**
 * index 0 shares the installed package, 1 opens its details, and any other value exports it. The
 * popup is dismissed first in every branch.
 */
public final class AppPopupClickListener implements View.OnClickListener {
    public final int index;
    public final AppActivity.OnlinePopupView owner;

    public AppPopupClickListener(AppActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AttachPopupView attachPopupView = this.owner;
                attachPopupView.dismiss();
                // Sharing needs only the package name and does not go through the activity.
                AeUtil.shareInstalledApk(((OnlinePopupView) attachPopupView).packageName);
                return;
            case 1:
                AttachPopupView attachPopupView2 = this.owner;
                attachPopupView2.dismiss();
                AppActivity.invokeLookAppDetail(((OnlinePopupView) attachPopupView2).activity, ((OnlinePopupView) attachPopupView2).packageName);
                return;
            default:
                AttachPopupView attachPopupView3 = this.owner;
                attachPopupView3.dismiss();
                AppActivity.invokeHandleExport(((OnlinePopupView) attachPopupView3).activity, ((OnlinePopupView) attachPopupView3).packageName);
                return;
        }
    }
}
