/*
 * Tests the installed-app list and its export flow, using packages added through Robolectric's
 * package manager shadow. install writes the APK bytes to the cache folder and registers a
 * PackageInfo that points at that file, so share and export read real bytes. The dialog helpers
 * walk the latest dialog's view tree to find texts and buttons by their label. The first test
 * covers share, details and two exports; the second covers the all-files access check and a failed
 * export when the APK file is gone.
 */
package flc.ast;

import static flc.ast.ZipTest.list;
import static flc.ast.ZipTest.popupEntry;
import static flc.ast.ZipTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AppRecordActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The installed apps; the popup's share, details and export with the "already exported" prompt. */
@RunWith(RobolectricTestRunner.class)
public class AppTest extends TestSupport {

    /** The phone's shared storage volume, so Environment can answer whether this app manages all files. */
    @Before
    public void setUpStorageVolume() {
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    /** Installs a non-system app whose APK file holds the given bytes. */
    static File install(String packageName, String label, byte[] apk) throws Exception {
        // sourceDir below points at this file, so the shared and exported bytes can be compared
        // with the apk argument.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), packageName + ".apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the package a label without any resource lookup.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = file.getPath();
        // After this call the shadow package manager reports the package like any installed one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return file;
    }

    private AppActivity openApps() {
        return openFromFileTab(R.id.llFileApp);
    }

    /**
     * Returns the adapter position of the first row whose text view shows the given text. The rows
     * must already have view holders, or the lookup gets null.
     */
    static int rowOf(RecyclerView rv, int textId, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (text.equals(text(rv.findViewHolderForAdapterPosition(i).itemView, textId))) return i;
        }
        // Throws instead of returning -1, so a missing row fails the test at the lookup itself.
        throw new AssertionError("no row " + text);
    }

    /** The texts of the latest dialog's content view, in order. */
    private static List<TextView> dialogTexts() {
        List<TextView> texts = new ArrayList<>();
        // Starts from the decor view so the title, message and button texts are all collected.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Walks depth-first, parent before children, so the texts come back in view-tree order.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static TextView dialogButton(String label) {
        for (TextView tv : dialogTexts()) {
            // contentEquals compares the label with any CharSequence, styled text included,
            // without a toString.
            if (label.contentEquals(tv.getText())) return tv;
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void listsAppsAndSharesShowsDetailsExports() throws Exception {
        install("com.example.notes", "Notes", new byte[]{1, 2, 3, 4});
        install("com.example.maps", "Maps", new byte[]{5, 6});
        AppActivity apps = openApps();
        RecyclerView rv = list(apps, R.id.rvApp);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3); // the two and this app
        assertTrue(rv.isShown());
        int notes = rowOf(rv, R.id.tvAppName, "Notes");
        assertEquals("com.example.notes", text(rv.findViewHolderForAdapterPosition(notes).itemView, R.id.tvAppPackage));
        rowOf(rv, R.id.tvAppName, "Maps");

        // Share: a chooser sending the installed APK file.
        click(popupEntry(rv, notes, R.id.tv_upload));
        // The started activity is a chooser, and the real send intent is wrapped in its
        // EXTRA_INTENT extra.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri sent = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reads through the content resolver to prove that the stream URI yields the installed
        // APK's four bytes.
        try (InputStream in = app.getContentResolver().openInputStream(sent)) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, in.readAllBytes());
        }

        // Details: the system's app details page of the package.
        click(popupEntry(rv, notes, R.id.tv_look));
        Intent details = shadowOf(apps).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), details.getData());

        // Export: asked once, the APK is copied and the records screen opens.
        click(popupEntry(rv, notes, R.id.tv_uninstall));
        assertTrue(dialogTexts().get(1).getText().toString().startsWith("确定将“Notes”的安装包导出到"));
        click(dialogButton("确定"));
        waitUntil(() -> toastShown("导出成功"));
        File exported = new File(AeExporter.getExportRootDir(), "com.example.notes.apk");
        // Four bytes, the same as the installed file, so the whole file was copied.
        assertEquals(4, exported.length());
        // next(apps) takes the activity that the export started, which confirms that the records
        // screen opens after a successful export.
        AppRecordActivity records = next(apps);
        RecyclerView recordList = list(records, R.id.rvAppRecord);
        assertEquals(1, recordList.getAdapter().getItemCount());
        assertEquals("Notes", text(recordList.findViewHolderForAdapterPosition(0).itemView, R.id.tvAppRecordName));

        // Export again: the "already exported" prompt names the file and the folder.
        click(popupEntry(rv, notes, R.id.tv_uninstall));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("com.example.notes.apk 已导出过（" + AeExporter.getExportRootDir() + "），是否重新导出？",
                dialogTexts().get(1).getText().toString());
        // Confirm exports again and opens the records screen once more.
        click(dialogButton("确定"));
        // The records screen starts only after the new export finishes, so the test polls for a
        // started activity.
        waitUntil(() -> shadowOf(apps).peekNextStartedActivity() != null);
        assertEquals(AppRecordActivity.class.getName(), next(apps).getClass().getName());
    }

    /** The all-files access switch of the system settings. */
    private void allFilesAccess(int mode) {
        // Sets the MANAGE_EXTERNAL_STORAGE app-op for this app's uid and package, which is what
        // the all-files check reads: MODE_ERRORED denies access and MODE_ALLOWED grants it.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void exportNeedsAllFilesAccessAndFailsWithoutTheApk() throws Exception {
        File apk = install("com.example.notes", "Notes", new byte[]{1});
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        AppActivity apps = openApps();
        RecyclerView rv = list(apps, R.id.rvApp);
        // Two rows: Notes and this app.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        int notes = rowOf(rv, R.id.tvAppName, "Notes");

        // Without all-files access the export sends the user to the system's access page.
        click(popupEntry(rv, notes, R.id.tv_uninstall));
        Intent access = shadowOf(apps).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, access.getAction());
        // The access page is opened for this app's own package, not for the app being exported.
        assertEquals(Uri.parse("package:flc.ast"), access.getData());

        // With access, an app whose APK file is gone fails to export and stays on this screen.
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Deletes the source APK so the export has nothing to copy.
        assertTrue(apk.delete());
        click(popupEntry(rv, notes, R.id.tv_uninstall));
        click(dialogButton("确定"));
        waitUntil(() -> toastShown("导出失败"));
        // No activity started, so a failed export does not open the records screen, and no partial
        // file is left behind.
        assertNull(shadowOf(apps).getNextStartedActivity());
        assertFalse(new File(AeExporter.getExportRootDir(), "com.example.notes.apk").exists());
    }
}
