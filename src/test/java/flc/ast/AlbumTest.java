/*
 * Drives the album screens under Robolectric using real files in the app's external files folders.
 * Helpers write PNG or dummy video bytes into an album folder, count a folder's files, and tap
 * grid items after layout. settle advances the main looper in 500 ms steps. The first test reaches
 * the public album through the play tab, and the second opens the private album directly. Both
 * check the files on disk after each move or delete as well as the views.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.LookPictureActivity;
import flc.ast.activity.LookVideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The public and private albums: picture and video tabs, viewers, move to the other album, delete, clear. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: a video is not taken for a picture
public class AlbumTest extends TestSupport {
    /** A 2x2 PNG picture. */
    static byte[] png() {
        // Bitmap.compress produces bytes that form a valid PNG a decoder accepts; the quality
        // value 100 is ignored because PNG is lossless.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A file in an album folder ("/albumPublic" or "/albumPrivacy"). */
    static File albumFile(String album, String name, byte[] content) throws IOException {
        // The album name is appended to the folder path as a suffix, so it must start with a
        // slash.
        File file = new File(PathUtils.getFilesPathExternalFirst() + album, name);
        // mkdirs quietly returns false for a folder that already exists, so several files can go
        // into one album.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    /** How many files an album folder holds. */
    static int albumSize(String album) {
        String[] names = new File(PathUtils.getFilesPathExternalFirst() + album).list();
        // File.list returns null for a missing folder; that counts as 0, so an album that was
        // never created reads as empty.
        return names == null ? 0 : names.length;
    }

    /** Lays the grid out and taps one of its items. */
    static void clickItem(RecyclerView list, int position) {
        // A RecyclerView that has not been laid out has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        laidOut(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Like waitUntil, letting the screens' 500 ms delayed steps run too. */
    static void settle(BooleanSupplier condition) {
        waitUntil(() -> {
            // Each poll first runs 500 ms of main-looper time, so a step posted with that delay
            // has run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /**
     * Starts the main screen, switches to the play tab, taps the album entry, and returns the
     * activity that was started.
     */
    private AlbumActivity openPublicAlbum() {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llAlbum));
        return next(main);
    }

    @Test
    public void showsOpensMovesAndDeletes() throws Exception {
        albumFile("/albumPublic", "a.png", png());
        File video = albumFile("/albumPublic", "v.mp4", new byte[]{1, 2});
        AlbumActivity album = openPublicAlbum();
        RecyclerView list = album.findViewById(R.id.rvMedia);
        assertEquals("公共相册", ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText().toString());
        // The folder holds two files but only a.png is listed, because the grid opens on the
        // picture tab.
        assertEquals(1, list.getAdapter().getItemCount());

        clickItem(list, 0);
        assertEquals(LookPictureActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        // On the video tab only v.mp4 is listed, and tapping it fills the static videoPath.
        click(album.findViewById(R.id.ll_video));
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertEquals(LookVideoActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(video.getPath(), LookVideoActivity.videoPath);

        // Changing tabs in edit mode leaves it: one bar, and no selection left to move.
        click(album.findViewById(R.id.tv_edit));
        // Selects the item first so that the tab change has a selection to drop.
        clickItem(list, 0);
        click(album.findViewById(R.id.ll_pic));
        click(album.findViewById(R.id.ll_video));
        assertEquals(View.VISIBLE, album.findViewById(R.id.llAlbumEdit).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.llAlbumEditMenu).getVisibility());
        // getListPath shows that the selection list itself is emptied, not only that the menu is
        // hidden.
        assertEquals(0, AlbumActivity.getListPath(album).size());

        // Edit: the video moves to the private album.
        click(album.findViewById(R.id.tv_edit));
        clickItem(list, 0);
        click(album.findViewById(R.id.tv_move));
        Dialog move = ShadowDialog.getLatestDialog();
        // In the public album the dialog offers only the move-to-private entry.
        assertEquals(View.GONE, move.findViewById(R.id.tv_unPrivacy).getVisibility());
        click(move.findViewById(R.id.tv_privacy));
        // Polls until the empty view shows, then checks that the file has left the public folder
        // and that the private folder holds one file.
        waitUntil(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertFalse(video.exists());
        assertEquals(1, albumSize("/albumPrivacy"));

        // Edit: the picture is deleted.
        click(album.findViewById(R.id.ll_pic));
        click(album.findViewById(R.id.tv_edit));
        clickItem(list, 0);
        click(album.findViewById(R.id.tv_delete));
        // settle rather than waitUntil, because the empty view appears only after a delayed step.
        settle(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, albumSize("/albumPublic"));
    }

    @Test
    public void privateAlbumMovesBackAndClears() throws Exception {
        albumFile("/albumPrivacy", "a.png", png());
        albumFile("/albumPrivacy", "b.png", png());
        albumFile("/albumPrivacy", "v.mp4", new byte[]{1, 2});
        // This static flag must be set before the activity is built so that it opens on the
        // private folder.
        AlbumActivity.isPrivacy = true;
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        // Runs the work queued during setup before the list is counted.
        idle();
        RecyclerView list = album.findViewById(R.id.rvMedia);
        // Two pictures out of three files; the video belongs to the other tab.
        assertEquals(2, list.getAdapter().getItemCount());

        // Nothing selected: move and delete do nothing; cancel drops the selection.
        click(album.findViewById(R.id.tv_edit));
        click(album.findViewById(R.id.tv_move));
        click(album.findViewById(R.id.tv_delete));
        // getLatestDialog is null, so neither tap opened any dialog.
        assertNull(ShadowDialog.getLatestDialog());
        clickItem(list, 0);
        // Selects, cancels, then enters edit mode again; move still opens nothing, which shows the
        // selection was not kept.
        click(album.findViewById(R.id.tv_cancel));
        click(album.findViewById(R.id.tv_edit));
        click(album.findViewById(R.id.tv_move));
        assertNull(ShadowDialog.getLatestDialog());

        // Selects only the second picture, so one picture should remain afterwards.
        clickItem(list, 1);
        click(album.findViewById(R.id.tv_move));
        Dialog move = ShadowDialog.getLatestDialog();
        // In the private album only the move-back entry is shown.
        assertEquals(View.GONE, move.findViewById(R.id.tv_privacy).getVisibility());
        click(move.findViewById(R.id.tv_unPrivacy));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, albumSize("/albumPublic"));

        // Clear empties the whole folder, not just the visible tab: the private folder ends with
        // zero files, so the video is removed too.
        click(album.findViewById(R.id.tv_clear));
        settle(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, albumSize("/albumPrivacy"));
    }
}
