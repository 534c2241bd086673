/*
 * Handles taps on a ZipRecordActivity popup for one record. Index 0 shares the record by Uri, 1
 * fills and shows the info dialog, and any other value deletes the record's file through the
 * activity's path list. The popup is dismissed before each action.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import flc.ast.R;

public final class ZipRecordPopupClickListener implements View.OnClickListener {
    public final int index;
    public final ZipRecordActivity.OnlinePopupView owner;

    public ZipRecordPopupClickListener(ZipRecordActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override
    public final void onClick(View view) {
        // The branches test for 0 first, then for anything but 1, so index 1 reaches the info
        // branch in the final else.
        if (this.index == 0) {
            this.owner.dismiss();
            ZipRecordActivity.startShareRecord(this.owner.activity, Uri.parse(this.owner.bean.uri));
        } else if (this.index != 1) {
            this.owner.dismiss();
            ZipRecordActivity zipRecordActivity = this.owner.activity;
            // The path is added to the activity's selection list before startDeleteRecord runs.
            // ZipRecordDeleteCallback then works through that same list.
            ZipRecordActivity.getListPath(zipRecordActivity).add(this.owner.bean.getPath());
            ZipRecordActivity.startDeleteRecord(zipRecordActivity);
        } else {
            this.owner.dismiss();
            ZipRecordActivity zipRecordActivity = this.owner.activity;
            ZipRecordActivity.getInfoName(zipRecordActivity).setText(zipRecordActivity.getString(R.string.name) + this.owner.bean.name);
            ZipRecordActivity.getInfoPath(zipRecordActivity).setText(zipRecordActivity.getString(R.string.path) + this.owner.bean.getPath());
            // The size comes from FileUtils.getSize on the path, which already returns a formatted
            // string, unlike the byte-count formatting in ZipPopupClickListener.
            ZipRecordActivity.getInfoSize(zipRecordActivity).setText(zipRecordActivity.getString(R.string.size) + com.blankj.utilcode.util.FileUtils.getSize(this.owner.bean.getPath()));
            // Uses the same last-modified source and "yyyy/MM/dd   HH:mm" pattern as the info
            // dialog on the ZIP list.
            String date = com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(this.owner.bean.getPath()), "yyyy/MM/dd   HH:mm");
            ZipRecordActivity.getInfoDate(zipRecordActivity).setText(zipRecordActivity.getString(R.string.creat_time) + date);
            ZipRecordActivity.getInfoDialog(zipRecordActivity).show();
        }
    }
}
