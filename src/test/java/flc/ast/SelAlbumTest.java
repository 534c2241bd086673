/*
 * Tests the media picker in its two modes. Opened from the album's add button, it lists pictures
 * and videos alike and ignores confirm while nothing is picked. It then copies the picked files
 * into the public album and returns RESULT_OK, after which the album shows one picture by default
 * and one video on its video tab. Opened from the play tab's format entry, it lists only videos
 * and keeps a single pick. It passes the chosen path to PlayFormatActivity through a static field.
 */
package flc.ast;

import static flc.ast.AlbumTest.albumSize;
import static flc.ast.AlbumTest.clickItem;
import static flc.ast.AlbumTest.png;
import static flc.ast.AlbumTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.AlbumAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Pictures and videos picked from the device are copied into the album; format mode hands one video on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real image decoding: the album tells pictures from videos
public class SelAlbumTest extends TestSupport {

    @Test
    public void pickedMediaAreCopiedIntoTheAlbum() throws Exception {
        File picture = deviceFile("DCIM/p.png", png());
        deviceFile("Movies/m.mp4", new byte[]{1, 2});
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llAlbum));
        AlbumActivity album = next(main);
        click(album.findViewById(R.id.img_add));
        // peek leaves the intent queued, so next can still start it. The saved intent is needed
        // later to deliver the result back to the album.
        Intent request = shadowOf(album).peekNextStartedActivity();
        SelAlbumActivity sel = next(album);
        RecyclerView list = sel.findViewById(R.id.rvMedia);
        // One png plus one mp4: in this mode both kinds are listed.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        click(sel.findViewById(R.id.tvConfirm)); // nothing picked
        assertFalse(sel.isFinishing());
        clickItem(list, 0);
        clickItem(list, 1);
        click(sel.findViewById(R.id.tvConfirm));
        settle(sel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sel).getResultCode());
        // The source picture is still on the device, so the files are copied, not moved.
        assertTrue(picture.exists());
        assertEquals(2, albumSize("/albumPublic"));

        // Robolectric does not route a result back on its own, so it is delivered here. The album
        // reloads its grid from it.
        shadowOf(album).receiveResult(request, Activity.RESULT_OK, new Intent());
        RecyclerView albumList = album.findViewById(R.id.rvMedia);
        // The default view lists only the picture; ll_video switches to the one video.
        assertEquals(1, albumList.getAdapter().getItemCount());
        click(album.findViewById(R.id.ll_video));
        assertEquals(1, albumList.getAdapter().getItemCount());
    }

    @Test
    public void formatModeHandsOneVideoOn() throws Exception {
        deviceFile("DCIM/p.png", png());
        deviceFile("Movies/a.mp4", new byte[]{1});
        deviceFile("Movies/b.mp4", new byte[]{2});
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llFormat));
        SelAlbumActivity sel = next(main);
        RecyclerView list = sel.findViewById(R.id.rvMedia);
        waitUntil(() -> list.getAdapter().getItemCount() == 2); // videos only

        click(sel.findViewById(R.id.tvConfirm)); // nothing picked
        // Without a pick, confirm starts nothing.
        assertNull(shadowOf(sel).getNextStartedActivity());
        SelectMediaEntity a = ((AlbumAdapter) list.getAdapter()).getItem(0);
        SelectMediaEntity b = ((AlbumAdapter) list.getAdapter()).getItem(1);
        clickItem(list, 0);
        clickItem(list, 1); // one pick at a time
        // Picking b unchecks a, so at most one video is ever checked.
        assertTrue(b.isChecked() && !a.isChecked());
        click(sel.findViewById(R.id.tvConfirm));
        assertEquals(PlayFormatActivity.class.getName(), shadowOf(sel).getNextStartedActivity().getComponent().getClassName());
        // The path travels in a static field that PlayFormatActivity reads when it starts.
        assertEquals(b.getPath(), PlayFormatActivity.videoPath);
    }
}
