package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;
import flc.ast.activity.ZipRecordActivity.OnlinePopupView;

public final class ZipRecordPopupClickListener implements View.OnClickListener {
    public final int index;
    public final ZipRecordActivity.OnlinePopupView owner;

    public ZipRecordPopupClickListener(ZipRecordActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // index 0 shares and 1 shows details. Any other value deletes, because the final else is
        // reached only for index 1.
        int index = this.index;
        if (index == 0) {
            AttachPopupView attachPopupView = this.owner;
            attachPopupView.dismiss();
            ZipRecordActivity.startShareRecord(((OnlinePopupView) attachPopupView).activity, Uri.parse(((OnlinePopupView) attachPopupView).bean.uri));
        } else if (index != 1) {
            AttachPopupView attachPopupView2 = this.owner;
            attachPopupView2.dismiss();
            ZipRecordActivity zipRecordActivity = ((OnlinePopupView) attachPopupView2).activity;
            // The path is added to the activity's selection list before startDeleteRecord runs.
            // ZipRecordDeleteCallback then works through that same list.
            ZipRecordActivity.getListPath(zipRecordActivity).add(((OnlinePopupView) attachPopupView2).bean.getPath());
            ZipRecordActivity.startDeleteRecord(zipRecordActivity);
        } else {
            AttachPopupView attachPopupView3 = this.owner;
            attachPopupView3.dismiss();
            ZipRecordActivity zipRecordActivity2 = ((OnlinePopupView) attachPopupView3).activity;
            ZipRecordActivity.getInfoName(zipRecordActivity2).setText(zipRecordActivity2.getString(R.string.name) + ((OnlinePopupView) attachPopupView3).bean.name);
            ZipRecordActivity.getInfoPath(zipRecordActivity2).setText(zipRecordActivity2.getString(R.string.path) + ((OnlinePopupView) attachPopupView3).bean.getPath());
            // Size is computed from the file path here, not taken from a stored field. The date
            // pattern has three spaces between the date and the time.
            ZipRecordActivity.getInfoSize(zipRecordActivity2).setText(zipRecordActivity2.getString(R.string.size) + com.blankj.utilcode.util.FileUtils.getSize(((OnlinePopupView) attachPopupView3).bean.getPath()));
            String date = com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(((OnlinePopupView) attachPopupView3).bean.getPath()), "yyyy/MM/dd   HH:mm");
            ZipRecordActivity.getInfoDate(zipRecordActivity2).setText(zipRecordActivity2.getString(R.string.creat_time) + date);
            // The dialog opens only after all four fields are set.
            ZipRecordActivity.getInfoDialog(zipRecordActivity2).show();
        }
    }
}
