/*
 * Handles taps in a document's more-options popup, with action choosing share, info or delete.
 * Each branch dismisses the popup first, then works on the popup's activity and bean. Share passes
 * the bean's uri to runShareDoc. Info fills the name, path, size and date texts and shows the info
 * dialog. Delete queues the uri for removal.
 */
package flc.ast.activity;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.R;

public final class DocumentPopupClickListener implements View.OnClickListener {
    /**
     * 0 shares, 1 shows file info, and any other value deletes.
     */
    public final int action;
    public final DocumentActivity.MorePopupView popup;

    public DocumentPopupClickListener(DocumentActivity.MorePopupView popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DocumentActivity.MorePopupView sharePopup = this.popup;
                sharePopup.dismiss();
                DocumentActivity.runShareDoc(sharePopup.activity, Uri.parse(sharePopup.bean.uri));
                return;
            case 1:
                DocumentActivity.MorePopupView infoPopup = this.popup;
                infoPopup.dismiss();
                DocumentActivity documentActivity = infoPopup.activity;
                TextView nameText = DocumentActivity.getInfoName(documentActivity);
                nameText.setText(documentActivity.getString(R.string.info_name) + infoPopup.bean.name);
                TextView pathText = DocumentActivity.getInfoPath(documentActivity);
                pathText.setText(documentActivity.getString(R.string.info_path) + infoPopup.bean.getPath());
                TextView sizeText = DocumentActivity.getInfoSize(documentActivity);
                // byte2FitMemorySize with precision 1 keeps one decimal, so 1536 bytes shows as
                // 1.5KB.
                sizeText.setText(documentActivity.getString(R.string.info_size) + ConvertUtils.byte2FitMemorySize(infoPopup.bean.size, 1));
                // The time is the last-modified time of the file at the bean's path, not a bean
                // field, formatted as year/month/day then hour:minute with three spaces between.
                String date = TimeUtils.millis2String(FileUtils.getFileLastModified(infoPopup.bean.getPath()), "yyyy/MM/dd   HH:mm");
                TextView dateText = DocumentActivity.getInfoDate(documentActivity);
                dateText.setText(documentActivity.getString(R.string.info_date) + date);
                DocumentActivity.getMyInfoDialog(documentActivity).show();
                return;
            default:
                DocumentActivity.MorePopupView deletePopup = this.popup;
                deletePopup.dismiss();
                DocumentActivity targetActivity = deletePopup.activity;
                // DocumentDeleteCallback deletes every uri in this list, so the uri must be added
                // before runDeleteDoc.
                DocumentActivity.getListUri(targetActivity).add(deletePopup.bean.uri);
                DocumentActivity.runDeleteDoc(targetActivity);
                return;
        }
    }
}
