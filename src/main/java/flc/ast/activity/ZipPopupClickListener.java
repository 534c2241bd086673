package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;
import flc.ast.activity.ZipActivity.OnlinePopupView;

public final class ZipPopupClickListener implements View.OnClickListener {
    public final int index;
    public final ZipActivity.OnlinePopupView owner;

    public ZipPopupClickListener(ZipActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // index picks the action: 0 shares, 1 shows details, 2 deletes, and any other value
        // extracts. Every branch dismisses the popup first, so it is closed before the next screen
        // or dialog opens.
        switch (this.index) {
            case 0:
                AttachPopupView attachPopupView = this.owner;
                attachPopupView.dismiss();
                // The stored URI string is parsed on each click, so the share always uses the
                // current value in info.
                ZipActivity.startShareZip(((OnlinePopupView) attachPopupView).activity, Uri.parse(((OnlinePopupView) attachPopupView).info.getUri()));
                return;
            case 1:
                AttachPopupView attachPopupView2 = this.owner;
                attachPopupView2.dismiss();
                ZipActivity zipActivity = ((OnlinePopupView) attachPopupView2).activity;
                // Each line is a label resource followed by the value with no separator. The
                // labels must carry their own spacing.
                ZipActivity.getInfoName(zipActivity).setText(zipActivity.getString(R.string.name) + ((OnlinePopupView) attachPopupView2).info.getName());
                ZipActivity.getInfoPath(zipActivity).setText(zipActivity.getString(R.string.path) + ((OnlinePopupView) attachPopupView2).info.getPath());
                ZipActivity.getInfoSize(zipActivity).setText(zipActivity.getString(R.string.size) + com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(((OnlinePopupView) attachPopupView2).info.getSize(), 1));
                // The pattern has three spaces between the date and the time. Changing it changes
                // what the dialog shows.
                String date = com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(((OnlinePopupView) attachPopupView2).info.getPath()), "yyyy/MM/dd   HH:mm");
                ZipActivity.getInfoDate(zipActivity).setText(zipActivity.getString(R.string.creat_time) + date);
                // The dialog is shown only after all four text fields are filled, so it never
                // opens with stale values from an earlier item.
                ZipActivity.getInfoDialog(zipActivity).show();
                return;
            case 2:
                AttachPopupView attachPopupView3 = this.owner;
                attachPopupView3.dismiss();
                ZipActivity.startDeleteZip(((OnlinePopupView) attachPopupView3).activity, Uri.parse(((OnlinePopupView) attachPopupView3).info.getUri()));
                return;
            default:
                AttachPopupView attachPopupView4 = this.owner;
                attachPopupView4.dismiss();
                // Extraction uses the file path, while share and delete use the URI.
                ZipActivity.startDeZip(((OnlinePopupView) attachPopupView4).activity, ((OnlinePopupView) attachPopupView4).info.getPath());
                return;
        }
    }
}
