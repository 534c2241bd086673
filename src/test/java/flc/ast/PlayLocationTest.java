/*
 * Tests the screen that lists the device's videos from the play tab. The first test stores one
 * picture and two videos and checks that only the videos are listed. It then checks that a tap
 * outside edit mode opens LookVideoActivity with the path in a static field, and that edit mode
 * plus delete removes the file from storage. Last, move copies the remaining video into the
 * private album and finishes the screen. The second test checks that edit, move and delete do
 * nothing while the grid is empty or nothing is picked.
 */
package flc.ast;

import static flc.ast.AlbumTest.albumSize;
import static flc.ast.AlbumTest.clickItem;
import static flc.ast.AlbumTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.LookVideoActivity;
import flc.ast.activity.PlayLocationActivity;
import flc.ast.adapter.AlbumAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The device's videos are listed, open in the viewer, are deleted from the device or copied into an album. */
@RunWith(RobolectricTestRunner.class)
public class PlayLocationTest extends TestSupport {

    @Test
    public void listsOpensDeletesAndMovesVideos() throws Exception {
        deviceFile("DCIM/p.png", new byte[]{1});
        deviceFile("Movies/a.mp4", new byte[]{1});
        deviceFile("Movies/b.mp4", new byte[]{2});
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llPlayLocation));
        PlayLocationActivity screen = next(main);
        RecyclerView list = screen.findViewById(R.id.rvMedia);
        // The png under DCIM is left out of the count.
        waitUntil(() -> list.getAdapter().getItemCount() == 2); // videos only
        AlbumAdapter adapter = (AlbumAdapter) list.getAdapter();

        SelectMediaEntity opened = adapter.getItem(0);
        clickItem(list, 0);
        // Outside edit mode a tap opens the viewer instead of picking the item.
        assertEquals(LookVideoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(opened.getPath(), LookVideoActivity.videoPath);

        // Delete removes the picked video from the device.
        click(screen.findViewById(R.id.tvLocationEdit));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPlayLocationEditMenu).getVisibility());
        // The path is read before the delete, because the item at position 0 changes afterwards.
        String deleted = adapter.getItem(0).getPath();
        clickItem(list, 0);
        click(screen.findViewById(R.id.tvLocationDelete));
        // The removal is awaited through the item count instead of being checked right after the
        // click.
        settle(() -> adapter.getItemCount() == 1);
        assertFalse(new File(deleted).exists());
        // A finished delete also leaves edit mode and hides the menu.
        assertEquals(View.GONE, screen.findViewById(R.id.llPlayLocationEditMenu).getVisibility());

        // Move copies the other one into the private album.
        String kept = adapter.getItem(0).getPath();
        click(screen.findViewById(R.id.tvLocationEdit));
        clickItem(list, 0);
        click(screen.findViewById(R.id.tvLocationMove));
        Dialog move = ShadowDialog.getLatestDialog();
        // Clicking dialog56733 closes the dialog and starts the move. The test then waits for the
        // screen to finish.
        click(move.findViewById(R.id.dialog56733));
        assertFalse(move.isShowing());
        settle(screen::isFinishing);
        // The source file still exists and the private album holds one entry, so move copies
        // rather than relocates.
        assertTrue(new File(kept).exists());
        assertEquals(1, albumSize("/albumPrivacy"));
    }

    @Test
    public void emptyGridAndEmptySelectionDoNothing() throws Exception {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llPlayLocation));
        PlayLocationActivity screen = next(main);
        waitUntil(() -> screen.findViewById(R.id.tvLocationNoData).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.tvLocationEdit)); // ignored while the grid is empty
        assertEquals(View.GONE, screen.findViewById(R.id.llPlayLocationEditMenu).getVisibility());

        File video = deviceFile("Movies/a.mp4", new byte[]{1});
        screen.onActivityResult(1001, Activity.RESULT_OK, null); // back from the viewer: reload
        // The reload finds the new file and shows the grid in place of the empty view.
        waitUntil(() -> screen.findViewById(R.id.rvMedia).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.tvLocationEdit));
        // Edit mode is on but nothing is picked, so move and delete must neither open a dialog nor
        // remove the file.
        click(screen.findViewById(R.id.tvLocationMove));
        click(screen.findViewById(R.id.tvLocationDelete));
        // Robolectric clears dialogs between tests, so null here means this test never showed one.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(video.exists());
        // Cancel leaves edit mode and hides the menu again.
        click(screen.findViewById(R.id.tvLocationCancel));
        assertEquals(View.GONE, screen.findViewById(R.id.llPlayLocationEditMenu).getVisibility());
    }
}
