/*
 * Tests the export-records screen reached from the app list. Two fake packages are installed and
 * exported through the exporter singleton before the screen opens. The test then uses each row's
 * popup: install builds a view intent served by the app's file provider, and delete removes the
 * exported file and its row. A last export after the list is empty checks that the screen updates
 * through the exporter's listener without being reopened.
 */
package flc.ast;

import static flc.ast.AppTest.install;
import static flc.ast.AppTest.rowOf;
import static flc.ast.ZipTest.list;
import static flc.ast.ZipTest.popupEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AppRecordActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The export records: install intent, deleting records down to the empty view, and new exports appearing. */
@RunWith(RobolectricTestRunner.class)
public class AppRecordTest extends TestSupport {

    /**
     * Opens the app list from the file tab, taps its right-side button, and returns the records
     * activity that was started.
     */
    private AppRecordActivity openRecords() {
        AppActivity apps = openFromFileTab(R.id.llFileApp);
        click(apps.findViewById(R.id.ll_right));
        return next(apps);
    }

    @Test
    public void installsDeletesAndFollowsTheExporter() throws Exception {
        install("com.example.notes", "Notes", new byte[]{1, 2, 3});
        install("com.example.maps", "Maps", new byte[]{4});
        // Both exports happen before the screen exists, so the list starts with two records.
        AeExporter.getInstance().export("com.example.notes");
        AeExporter.getInstance().export("com.example.maps");
        AppRecordActivity records = openRecords();
        RecyclerView rv = list(records, R.id.rvAppRecord);
        // Polls until both records are listed before looking rows up.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Looks the row up by name, because the test does not fix the list order.
        int notes = rowOf(rv, R.id.tvAppRecordName, "Notes");
        File notesApk = new File(AeExporter.getExportRootDir(), "com.example.notes.apk");

        // Install: the package installer's intent for the exported file.
        click(popupEntry(rv, notes, R.id.tv_hide));
        Intent installIntent = shadowOf(records).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installIntent.getType());
        // The URI's authority shows the file is served through the app's own FileProvider rather
        // than as a raw file path.
        assertEquals("flc.ast.utilcode.fileprovider", installIntent.getData().getAuthority());

        // Delete: the file and its row go; the empty view once none is left.
        click(popupEntry(rv, notes, R.id.tv_clear_cache));
        assertFalse(notesApk.exists());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(records.findViewById(R.id.tvAppRecordNoData).isShown());
        // Calls list again so the list is laid out anew; row 0 is now Maps, the only record left.
        click(popupEntry(list(records, R.id.rvAppRecord), 0, R.id.tv_clear_cache));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertTrue(records.findViewById(R.id.tvAppRecordNoData).isShown());

        // An export made elsewhere shows up through the exporter's listener.
        AeExporter.getInstance().export("com.example.maps");
        // idle runs the posted listener callback, so the new record is listed before the count.
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
