/*
 * Robolectric tests for the archive list on the file tab and its per-row popup. zipFile writes
 * real zip archives under Download, next to a non-zip bad.zip and a one-byte c.rar, and the
 * modified times fix the expected row order. The first test walks through the popup's info dialog,
 * share, delete and extract, ending on the record screen that lists the extracted folder. The
 * second test extracts the damaged file and checks for a failure toast, a closed progress dialog,
 * no output and no worker thread left behind. ZipRecordTest also uses list and text.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.ZipActivity;
import flc.ast.activity.ZipExtractCallback;
import flc.ast.activity.ZipRecordActivity;
import flc.ast.adapter.ZipAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The archives list (zip and rar); its popup's info, share, delete and extract; a damaged archive. */
@RunWith(RobolectricTestRunner.class)
public class ZipTest extends TestSupport {

    /** A zip on the device holding the named text entries, modified at the given time. */
    static File zipFile(String name, long modified, String... entries) throws Exception {
        // The file is created empty through deviceFile, then overwritten with a zip whose entries
        // each hold the bytes of their own name.
        File file = deviceFile("Download/" + name, new byte[0]);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes());
                out.closeEntry();
            }
        }
        // The time is set after the stream closes, because writing changes the modified time.
        file.setLastModified(modified);
        return file;
    }

    private ZipActivity openZips() {
        return openFromFileTab(R.id.llFileZip);
    }

    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // The list is passed through laidOut on every lookup, so rows have holders for the
        // position reads that follow.
        laidOut(rv);
        return rv;
    }

    /** Taps the row and answers the popup's view with the id. */
    static View popupEntry(RecyclerView rv, int position, int id) {
        // Here a tap on the row itself opens the popup. ZipRecordTest instead taps the row's more
        // icon.
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return content.findViewById(id);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }


    @Test
    public void listsArchivesAndShowsSharesDeletesExtracts() throws Exception {
        // The times 3,000,000, 2,000,000, 1,000,000 and 500,000 give the expected order a.zip,
        // b.zip, bad.zip, c.rar.
        File a = zipFile("a.zip", 3_000_000L, "x.txt", "y.txt");
        File b = zipFile("b.zip", 2_000_000L, "z.txt");
        deviceFile("Download/bad.zip", "not an archive".getBytes()).setLastModified(1_000_000L);
        deviceFile("Download/c.rar", new byte[]{1}).setLastModified(500_000L);
        ZipActivity zips = openZips();
        RecyclerView rv = list(zips, R.id.rvZip);
        // Four rows: the unreadable bad.zip and the rar file are listed alongside the valid zips.
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertTrue(rv.isShown());
        assertEquals("a.zip", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tvZipName));
        assertEquals("bad.zip", text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.tvZipName));
        assertEquals("c.rar", text(rv.findViewHolderForAdapterPosition(3).itemView, R.id.tvZipName));

        // Info: the dialog shows name, path, size and date.
        View info = popupEntry(rv, 1, R.id.tvShare);
        // The entry with id tvShare carries the 详情 label and opens the info dialog for row 1,
        // b.zip.
        assertEquals("详情", ((TextView) info).getText().toString());
        click(info);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("名称：b.zip", text(dialog.getWindow().getDecorView(), R.id.tvInfoName));
        assertEquals("路径：" + b.getPath(), text(dialog.getWindow().getDecorView(), R.id.tvInfoPath));

        // Share: a chooser sending the archive's uri.
        Uri uriA = Uri.parse(((ZipAdapter) rv.getAdapter()).getItem(0).getUri());
        click(popupEntry(rv, 0, R.id.tvInfo));
        Intent send = shadowOf(zips).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A single archive goes out with ACTION_SEND and one EXTRA_STREAM, not the multiple form.
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uriA, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete: the file goes and the list reloads.
        click(popupEntry(rv, 1, R.id.tvDelete));
        // Deleting b.zip from row 1 leaves three rows once the list reloads.
        waitAfterDelay(() -> rv.getAdapter().getItemCount() == 3);
        assertFalse(b.exists());

        // Extract: the archive's files land in the app's myDecompress folder, and the records open.
        click(popupEntry(rv, 0, R.id.tvDeZip));
        waitUntil(() -> toastShown("解压成功"));
        // The output folder is the archive's base name plus _解压, so a.zip gives a_解压. Both entries
        // must land in it.
        File out = new File(PathUtils.getFilesPathExternalFirst() + "/myDecompress/a_解压");
        assertTrue(new File(out, "x.txt").isFile() && new File(out, "y.txt").isFile());
        // A successful extraction opens the record screen, which lists just that folder, and the
        // archive itself is kept.
        ZipRecordActivity records = next(zips);
        RecyclerView recordList = list(records, R.id.rvZipRecord);
        assertEquals(1, recordList.getAdapter().getItemCount());
        assertEquals("a_解压", text(recordList.findViewHolderForAdapterPosition(0).itemView, R.id.tvZipRecordName));
        assertTrue(a.exists());
    }

    @Test
    public void damagedArchiveToastsAndClosesTheProgress() throws Exception {
        deviceFile("Download/bad.zip", "not an archive".getBytes());
        ZipActivity zips = openZips();
        RecyclerView rv = list(zips, R.id.rvZip);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        // Extraction of bytes that are not a zip must fail.
        click(popupEntry(rv, 0, R.id.tvDeZip));
        waitUntil(() -> toastShown("解压失败"));
        // The progress dialog, the latest dialog shown, must close after the failure.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // On failure no record screen opens and no output folder is left.
        assertTrue(shadowOf(zips).getNextStartedActivity() == null);
        assertFalse(new File(PathUtils.getFilesPathExternalFirst() + "/myDecompress/bad_解压").exists());
        // The extracting worker is not left waiting in a message loop.
        waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(f -> f.getClassName().equals(ZipExtractCallback.class.getName()))));
    }
}
