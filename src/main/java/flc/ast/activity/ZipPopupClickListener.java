/*
 * Handles taps on a ZipActivity popup for one media item, where index picks the action. 0 shares
 * the item by Uri, 1 fills and shows the info dialog, 2 starts deletion by Uri, and any other
 * value starts extraction from the item's file path. Every branch dismisses the popup first.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;

import flc.ast.R;

public final class ZipPopupClickListener implements View.OnClickListener {
    public final int index;
    public final ZipActivity.OnlinePopupView owner;

    public ZipPopupClickListener(ZipActivity.OnlinePopupView onlinePopupView, int index) {
        this.index = index;
        this.owner = onlinePopupView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.owner.dismiss();
                ZipActivity.startShareZip(this.owner.activity, Uri.parse(this.owner.info.getUri()));
                return;
            case 1:
                this.owner.dismiss();
                ZipActivity zipActivity = this.owner.activity;
                ZipActivity.getInfoName(zipActivity).setText(zipActivity.getString(R.string.name) + this.owner.info.getName());
                ZipActivity.getInfoPath(zipActivity).setText(zipActivity.getString(R.string.path) + this.owner.info.getPath());
                // The size is formatted by ConvertUtils.byte2FitMemorySize with one decimal place,
                // so 1536 bytes is shown as 1.5 in kilobytes.
                ZipActivity.getInfoSize(zipActivity).setText(zipActivity.getString(R.string.size) + com.blankj.utilcode.util.ConvertUtils.byte2FitMemorySize(this.owner.info.getSize(), 1));
                // The date comes from the file's last-modified time on disk, not from the media
                // record, and is formatted as year/month/day followed by hours and minutes.
                String date = com.blankj.utilcode.util.TimeUtils.millis2String(com.blankj.utilcode.util.FileUtils.getFileLastModified(this.owner.info.getPath()), "yyyy/MM/dd   HH:mm");
                ZipActivity.getInfoDate(zipActivity).setText(zipActivity.getString(R.string.creat_time) + date);
                ZipActivity.getInfoDialog(zipActivity).show();
                return;
            case 2:
                this.owner.dismiss();
                ZipActivity.startDeleteZip(this.owner.activity, Uri.parse(this.owner.info.getUri()));
                return;
            default:
                this.owner.dismiss();
                ZipActivity.startDeZip(this.owner.activity, this.owner.info.getPath());
                return;
        }
    }
}
