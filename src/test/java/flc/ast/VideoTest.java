/*
 * Robolectric tests for the video grid and the single-video viewer, reached through the file tab.
 * Each video is a three-byte file under Movies whose duration is registered with
 * ShadowMediaMetadataRetriever, so a row can show a length without real media. The first test
 * opens the newest video, toggles playback, shares it and deletes it. It then hands the viewer's
 * result back to the grid and waits for the grid to shrink. The second test checks that edit
 * mode's cancel drops a selection, then shares and deletes two selected videos while a third
 * stays.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.LookVideoActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.adapter.AlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The videos grid, the video viewer (play/pause, share, delete) and edit mode. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends TestSupport {

    /**
     * Registers durationMs, as a string, under this file's absolute path, so any
     * METADATA_KEY_DURATION read for that path gets it. The modified time decides the row order:
     * the tests expect newer files in lower rows.
     */
    private static File video(String name, long modified, int durationMs) throws Exception {
        File file = deviceFile("Movies/" + name, new byte[]{1, 2, 3});
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return file;
    }

    private VideoActivity openVideos() {
        // With false, Robolectric's bitmap decoding gives null for these three bytes instead of a
        // made-up bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // a video file does not decode as a picture

        return openFromFileTab(R.id.llFileVideo);
    }


    /**
     * Every lookup goes through laidOut before returning. The callers depend on this to get view
     * holders for the positions they ask for, including after rows were added or removed.
     */
    private static RecyclerView grid(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvMedia);
        laidOut(rv);
        return rv;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so this
     * throws NullPointerException past the last row.
     */
    private static View row(Activity activity, int position) {
        return grid(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The drawable's source resource id, read through Robolectric's shadow, is how the test tells
     * the play and pause icons apart.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void viewerPlaysPausesSharesAndDeletes() throws Exception {
        // a.mp4 is newer (2,000,000 against 1,000,000), so it must be row 0. Its 65,000 ms is 65
        // s, which the row shows as 01:05 in minutes and seconds.
        File newer = video("a.mp4", 2_000_000L, 65_000);
        video("b.mp4", 1_000_000L, 5_000);
        VideoActivity videos = openVideos();
        // Polls until both videos are listed before any row is read.
        waitUntil(() -> grid(videos).getAdapter().getItemCount() == 2);
        assertEquals("01:05", ((TextView) row(videos, 0).findViewById(R.id.tvAlbumDuration)).getText().toString());

        click(row(videos, 0));
        LookVideoActivity look = next(videos);
        VideoView player = look.findViewById(R.id.videoView);
        ImageView playButton = look.findViewById(R.id.ivPlayBtn);
        // The viewer must be playing the path of row 0, the newer file.
        assertEquals(newer.getAbsolutePath(), shadowOf(player).getVideoPath());
        // Playback starts when the viewer opens, with the pause icon showing. Each tap on the
        // button flips both the playing state and the icon.
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(playButton));
        click(playButton);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(playButton));
        click(playButton);
        assertTrue(player.isPlaying());

        click(look.findViewById(R.id.llShareVideo));
        // Share starts a chooser whose EXTRA_INTENT wraps the send intent. That intent's stream
        // must match the viewer's static videoUri as a string.
        Intent send = shadowOf(look).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LookVideoActivity.videoUri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        click(look.findViewById(R.id.llDeleteVideo));
        // Delete finishes the viewer only after a delay, and the file must be gone from disk.
        waitAfterDelay(look::isFinishing);
        assertFalse(newer.exists());
        // Robolectric does not pass the finished viewer's result back by itself here, so the test
        // delivers the viewer's result code to the grid. The grid must then reload to the one
        // remaining video.
        shadowOf(videos).receiveResult(look.getIntent(), shadowOf(look).getResultCode(), null);
        waitUntil(() -> grid(videos).getAdapter().getItemCount() == 1);
    }

    @Test
    public void editModeSelectionSharesDeletesAndClearsOnCancel() throws Exception {
        // Descending modified times put a, b and c at rows 0, 1 and 2.
        File first = video("a.mp4", 3_000_000L, 1_000);
        File second = video("b.mp4", 2_000_000L, 1_000);
        File kept = video("c.mp4", 1_000_000L, 1_000);
        VideoActivity videos = openVideos();
        waitUntil(() -> grid(videos).getAdapter().getItemCount() == 3);
        // Kept to read the rows' uris for the share check and the item count after deletion.
        AlbumAdapter adapter = (AlbumAdapter) grid(videos).getAdapter();

        // Cancel drops the selection: sharing right after a new edit start sends nothing.
        click(videos.findViewById(R.id.ivSelect));
        // Row 2 (c.mp4) is selected only so the test can show that cancel discards it.
        click(row(videos, 2));
        click(videos.findViewById(R.id.tvCancel));
        assertFalse(videos.findViewById(R.id.llVideoEditMenu).isShown());
        click(videos.findViewById(R.id.ivSelect));
        click(videos.findViewById(R.id.tvVideoShare));
        // With nothing selected, share starts no activity, which proves row 2's selection did not
        // survive the cancel.
        assertEquals(null, shadowOf(videos).getNextStartedActivity());

        // Rows 0 and 1 are a.mp4 and b.mp4. The multiple-stream list must hold their uris in row
        // order.
        click(row(videos, 0));
        click(row(videos, 1));
        click(videos.findViewById(R.id.tvVideoShare));
        Intent send = shadowOf(videos).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(Arrays.asList(Uri.parse(adapter.getItem(0).getUri()), Uri.parse(adapter.getItem(1).getUri())), uris);

        click(videos.findViewById(R.id.tvVideoDelete));
        // Deleting the two selected files leaves c.mp4, so the adapter drops to one item.
        waitAfterDelay(() -> adapter.getItemCount() == 1);
        assertFalse(first.exists() || second.exists());
        assertTrue(kept.exists());
    }
}
