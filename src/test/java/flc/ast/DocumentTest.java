/*
 * Tests the PDF screen reached from the file tab, using files placed in the device's Documents
 * folder with set modification times. Rows are read back through the adapter after a forced
 * layout. One test checks filtering and preview with and without a PDF viewer, one the row's
 * more-popup, and one the sharing and deleting of an edit-mode selection. Each test confirms both
 * the views and the files on disk.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.DocumentActivity;
import flc.ast.adapter.DocumentAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The PDF list, the preview (viewer app or toast), the more-popup and edit mode. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest extends TestSupport {

    private static File pdf(String name, long modified) throws Exception {
        // The content is only four header bytes; the modification time is then set so that the
        // list order can be predicted.
        File file = deviceFile("Documents/" + name, new byte[]{'%', 'P', 'D', 'F'});
        file.setLastModified(modified);
        return file;
    }

    private DocumentActivity openDocuments() {
        return openFromFileTab(R.id.llFileDocument);
    }


    /**
     * Lays the list out before returning the adapter, so that row() finds view holders.
     */
    private static DocumentAdapter list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvDocument);
        laidOut(rv);
        return (DocumentAdapter) rv.getAdapter();
    }

    /**
     * Calls list only for its layout side effect.
     */
    private static View row(Activity activity, int position) {
        list(activity);
        return ((RecyclerView) activity.findViewById(R.id.rvDocument)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void clickPopupEntry(int id) {
        // Takes the latest popup the app showed, so it must follow a tap on a row's more icon.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id));
    }

    @Test
    public void listsPdfsAndPreviewsWithAViewerOrToasts() throws Exception {
        // d.pdf is newer than e.pdf, and the checks below expect d.pdf in row 0, so the list runs
        // newest first.
        pdf("d.pdf", 2_000_000L);
        pdf("e.pdf", 1_000_000L);
        // A .txt in the same folder is left out, which is why the list waits for two rows rather
        // than three.
        deviceFile("Documents/notes.txt", new byte[]{1});
        DocumentActivity documents = openDocuments();
        waitUntil(() -> list(documents).getItemCount() == 2);
        assertEquals("d.pdf", ((TextView) row(documents, 0).findViewById(R.id.tvDocumentName)).getText().toString());

        click(row(documents, 0).findViewById(R.id.ivItemDoc));
        // With no app able to view a PDF, no activity starts and a toast is shown instead.
        assertTrue(toastShown("没有可以打开该文件的应用"));
        assertNull(shadowOf(documents).getNextStartedActivity());

        ComponentName viewer = new ComponentName("com.example.pdfviewer", "com.example.pdfviewer.ViewActivity");
        // Registers a viewer with an ACTION_VIEW filter for application/pdf in the default
        // category, which the preview intent needs in order to resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        click(row(documents, 0).findViewById(R.id.ivItemDoc));
        Intent preview = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        // The intent's data is the row's own uri string, not a file path.
        assertEquals(list(documents).getItem(0).uri, preview.getData().toString());
    }

    @Test
    public void morePopupSharesShowsInfoAndDeletes() throws Exception {
        File file = pdf("d.pdf", 1_000_000L);
        DocumentActivity documents = openDocuments();
        waitUntil(() -> list(documents).getItemCount() == 1);
        String uri = list(documents).getItem(0).uri;

        click(row(documents, 0).findViewById(R.id.ivItemDocMore));
        // Entry ids differ from their actions; here tvMoreRename is the share entry.
        clickPopupEntry(R.id.tvMoreRename); // 分享
        // A chooser again, with the send intent inside EXTRA_INTENT.
        Intent send = shadowOf(documents).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        click(row(documents, 0).findViewById(R.id.ivItemDocMore));
        clickPopupEntry(R.id.tvMoreShare); // 详情
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("名称：d.pdf", ((TextView) info.findViewById(R.id.tvConvInfoName)).getText().toString());
        assertEquals("路径：" + file.getAbsolutePath(), ((TextView) info.findViewById(R.id.tvConvInfoPath)).getText().toString());
        // Dismissed before the popup is opened again for delete.
        info.dismiss();

        click(row(documents, 0).findViewById(R.id.ivItemDocMore));
        clickPopupEntry(R.id.tvMoreInfo); // 删除
        // Deletion completes after a delay, so the test waits past it for the empty view.
        waitAfterDelay(() -> documents.findViewById(R.id.tvDocumentNoData).isShown());
        assertFalse(file.exists());
    }

    @Test
    public void editModeSharesAndDeletesTheSelected() throws Exception {
        File first = pdf("a.pdf", 3_000_000L);
        File second = pdf("b.pdf", 2_000_000L);
        // Times make a.pdf newest, then b.pdf, then c.pdf, so rows 0 and 1 are a and b and c.pdf
        // is the file kept.
        File kept = pdf("c.pdf", 1_000_000L);
        DocumentActivity documents = openDocuments();
        waitUntil(() -> list(documents).getItemCount() == 3);

        click(documents.findViewById(R.id.ivEditDoc));
        assertTrue(documents.findViewById(R.id.llDocumentEditMenu).isShown());
        // In edit mode a row tap selects the row instead of opening it.
        click(row(documents, 0));
        click(row(documents, 1));
        click(documents.findViewById(R.id.ivShareDoc));
        Intent send = shadowOf(documents).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The multi-share carries the selected uris in row order.
        assertEquals(Arrays.asList(Uri.parse(list(documents).getItem(0).uri), Uri.parse(list(documents).getItem(1).uri)), uris);

        click(documents.findViewById(R.id.ivDeleteDoc));
        waitAfterDelay(() -> list(documents).getItemCount() == 1);
        assertFalse(first.exists() || second.exists());
        assertTrue(kept.exists());
        // The edit menu is hidden once the selected files are deleted.
        assertFalse(documents.findViewById(R.id.llDocumentEditMenu).isShown());
    }
}
