/*
 * Checks the file tab end to end against a fake device storage: files of each kind are written,
 * the tab's six counters are read back, and each tile is clicked to confirm which screen it opens.
 * The second test also covers two more cases. Without the package-query permission, apps are
 * neither counted nor opened. When a child screen closes, the counters refresh. The last test
 * opens each media screen on an empty device and expects its no-data view.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.TextView;

import flc.ast.activity.AppActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.activity.ZipActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The file tab counts the device's files by kind, refreshes on ACTION_DATA and opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class FileTabTest extends TestSupport {

    /**
     * Reads the current text of one counter on the main screen, so the polling lambdas below stay
     * short.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Writes ten one-byte files. They give 2 pictures (jpg and png), 1 video, 3 songs, 1 PDF and 3
     * archives (two zip and one rar), which is where the expected counts 2 1 3 1 3 come from.
     */
    private static void putFiles() throws Exception {
        deviceFile("DCIM/a.jpg", new byte[]{1});
        deviceFile("DCIM/b.png", new byte[]{1});
        deviceFile("Movies/v.mp4", new byte[]{1});
        deviceFile("Music/s.mp3", new byte[]{1});
        deviceFile("Music/t.mp3", new byte[]{1});
        deviceFile("Music/u.mp3", new byte[]{1});
        deviceFile("Documents/d.pdf", new byte[]{1});
        deviceFile("Download/z.zip", new byte[]{1});
        deviceFile("Download/y.zip", new byte[]{1});
        deviceFile("Download/x.rar", new byte[]{1});
    }

    @Test
    public void countsFilesAndOpensEachScreen() throws Exception {
        putFiles();
        // A second installed package makes the app count 2: this app plus this one.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(other);
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabFile));

        // pictures, videos, music, PDFs, archives, apps (this app and the one installed); each is counted on its own
        int[] counts = {R.id.tvPictureNum, R.id.tvVideoNum, R.id.tvMusicNum, R.id.tvDocNum, R.id.tvZipNum, R.id.tvAppNum};
        // All six counters are joined into one string so that a single poll waits for every count
        // at once, not just the first to settle.
        waitUntil(() -> {
            StringBuilder shown = new StringBuilder();
            for (int id : counts) shown.append(text(main, id)).append(' ');
            // Each value is followed by a space, so the expected string ends with one. In order it
            // reads pictures 2, videos 1, music 3, PDFs 1, archives 3, apps 2.
            return shown.toString().equals("2 1 3 1 3 2 ");
        });

        int[] tiles = {R.id.llFilePicture, R.id.llFileVideo, R.id.llFileMusic, R.id.llFileDocument, R.id.llFileZip, R.id.llFileApp};
        Class<?>[] screens = {PictureActivity.class, VideoActivity.class, MusicActivity.class, DocumentActivity.class,
                ZipActivity.class, AppActivity.class};
        // tiles and screens are parallel arrays. getNextStartedActivity removes the intent it
        // returns, so each click is matched only against the intent that click produced.
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void countsRefreshOnActionDataAndAppsNeedPackageQuery() throws Exception {
        putFiles();
        // With QUERY_ALL_PACKAGES denied, the app counter stays at 0 while the file counts still
        // load.
        shadowOf(app).denyPermissions(Manifest.permission.QUERY_ALL_PACKAGES);
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabFile));
        waitUntil(() -> text(main, R.id.tvMusicNum).equals("3"));

        // Without the package query the apps are neither counted nor opened.
        assertEquals("0", text(main, R.id.tvAppNum));
        click(main.findViewById(R.id.llFileApp));
        Intent started = shadowOf(main).getNextStartedActivity();
        // No activity may start at all, so a null intent is turned into a null class name rather
        // than dereferenced.
        assertNotEquals(AppActivity.class.getName(), started == null ? null : started.getComponent().getClassName());

        // A screen that closes sends ACTION_DATA; the tab counts again.
        click(main.findViewById(R.id.llFileMusic));
        // Robolectric does not launch started activities by itself, so the music screen is built
        // from the intent the tile click produced.
        ActivityController<MusicActivity> screen =
                Robolectric.buildActivity(MusicActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // The file is removed while the screen is still open, so the recount after it closes sees
        // 2 songs instead of 3.
        new File(Environment.getExternalStorageDirectory(), "Music/s.mp3").delete();
        // Driving the screen through pause, stop and destroy is what makes it close and send
        // ACTION_DATA.
        screen.pause().stop().destroy();
        waitUntil(() -> text(main, R.id.tvMusicNum).equals("2"));
    }

    @Test
    public void emptyDeviceShowsEachScreensNoDataView() {
        // No files are written here, so every media screen opens on an empty device.
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabFile));
        // Tiles and their no-data views are paired by index. Only the four media screens are
        // checked.
        int[] tiles = {R.id.llFilePicture, R.id.llFileVideo, R.id.llFileMusic, R.id.llFileDocument};
        int[] noData = {R.id.tvPictureNoData, R.id.tvVideoNoData, R.id.tvMusicNoData, R.id.tvDocumentNoData};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            Activity screen = next(main);
            // The id is copied into an effectively final local so the lambda can capture it.
            int view = noData[i];
            waitUntil(() -> screen.findViewById(view).isShown());
        }
    }
}
