/*
 * Handles taps in a music item's more-options popup, with action choosing share, info or delete.
 * Each branch dismisses the popup, then works on the popup's activity and media info. Share passes
 * the info's uri to callShareMusic. Info fills the name, path, size and date texts and shows the
 * info dialog. Delete queues the uri.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;

public final class MusicPopupClickListener implements View.OnClickListener {
    /**
     * 0 shares, 1 shows info, and any other value deletes.
     */
    public final int action;
    public final MusicActivity.MorePopupView popup;

    public MusicPopupClickListener(MusicActivity.MorePopupView popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.popup.dismiss();
                MusicActivity.callShareMusic(this.popup.activity, Uri.parse(this.popup.info.getUri()));
                return;
            case 1:
                this.popup.dismiss();
                MusicActivity musicActivity = this.popup.activity;
                TextView nameText = MusicActivity.getInfoName(musicActivity);
                nameText.setText(musicActivity.getString(R.string.info_name) + this.popup.info.getName());
                TextView pathText = MusicActivity.getInfoPath(musicActivity);
                pathText.setText(musicActivity.getString(R.string.info_path) + this.popup.info.getPath());
                TextView sizeText = MusicActivity.getInfoSize(musicActivity);
                // Size keeps one decimal, so 2097152 bytes shows as 2.0MB.
                sizeText.setText(musicActivity.getString(R.string.info_size) + ConvertUtils.byte2FitMemorySize(this.popup.info.getSize(), 1));
                // The time is the file's last-modified time read from disk at the info's path.
                String date = TimeUtils.millis2String(FileUtils.getFileLastModified(this.popup.info.getPath()), "yyyy/MM/dd   HH:mm");
                TextView dateText = MusicActivity.getInfoDate(musicActivity);
                dateText.setText(musicActivity.getString(R.string.info_date) + date);
                MusicActivity.getMyInfoDialog(musicActivity).show();
                return;
            default:
                this.popup.dismiss();
                // The uri must be in the list before callDeleteMusic, because MusicDeleteCallback
                // deletes each uri in it.
                MusicActivity.getListUri(this.popup.activity).add(this.popup.info.getUri());
                MusicActivity.callDeleteMusic(this.popup.activity);
                return;
        }
    }
}
