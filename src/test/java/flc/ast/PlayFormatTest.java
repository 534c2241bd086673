/*
 * Drives the format-conversion screen end to end on top of real ffmpeg output. openFormat writes a
 * one-second clip to shared storage and registers its duration and bitrate with Robolectric's
 * metadata shadow. It then walks from the launcher's play tab through the album picker to
 * PlayFormatActivity. The first test changes the name, container and resolution through the option
 * dialogs, converts, and checks with ffprobe that a smaller file landed in Movies. The second
 * covers an empty name, a missing format and an unreadable source. prepared and player deliver the
 * MediaPlayer callback a device's VideoView would give.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Format conversion from the play tab's format entry, with ffmpeg doing the compression. */
@RunWith(RobolectricTestRunner.class)
public class PlayFormatTest extends TestSupport {

    /** A real 320x240 video of the given seconds made by ffmpeg, known to the phone's metadata reader. */
    static File makeVideo(File out, int seconds) throws Exception {
        // The parent folder is created so ffmpeg has somewhere to write; mkdirs returning false
        // because the folder already exists does no harm here.
        out.getParentFile().mkdirs();
        // The lavfi testsrc source makes a synthetic 320x240 picture at 10 frames per second, so
        // one second is 10 frames. -nostdin and -y keep ffmpeg from waiting on input or on an
        // overwrite prompt, and inheritIO lets its errors reach the test log.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi",
                "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=10", out.getAbsolutePath()).inheritIO().start();
        // A nonzero exit fails here, rather than later at an empty or missing file.
        assertEquals(0, p.waitFor());
        String path = out.getAbsolutePath();
        // Robolectric's retriever never reads the file, so values are registered by path. The
        // duration is in milliseconds: seconds 1 gives "1000", which the screen shows as 00:01.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, seconds + "000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "400000");
        return out;
    }

    /** The phone's player reports the picture size once the video is prepared (Robolectric's VideoView has none). */
    static void prepared(VideoView view) throws Exception {
        // The shadow keeps the listener the activity registered. Calling it with a prepared player
        // gives the screen what a device reports once the video is ready.
        shadowOf(view).getOnPreparedListener().onPrepared(player(shadowOf(view).getVideoPath()));
    }

    /** A prepared player of the video, as the phone's VideoView hands to its listeners. */
    static MediaPlayer player(String path) throws Exception {
        // ShadowMediaPlayer needs media info registered for a data source before it will accept
        // and prepare it. An empty MediaInfo is enough here.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo());
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // The width and height are set on the shadow by reflection to 320x240, matching the clip
        // that makeVideo writes.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 320);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 240);
        return player;
    }

    /** Lets 100 ms of the phone's time pass (delayed posts run), for waitUntil conditions. */
    static boolean tick() {
        // It returns true so it can lead an && chain inside waitUntil. Each poll then moves the
        // fake clock before the real condition is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    static String probeSize(File file) throws Exception {
        // With csv=p=0, ffprobe prints the first video stream as "width,height", for example
        // "128,96", which the caller compares as plain text.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=width,height", "-of", "csv=p=0", file.getAbsolutePath()).start();
        // The output is read fully before waitFor, so ffprobe cannot block on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        p.waitFor();
        return out;
    }

    private PlayFormatActivity openFormat() throws Exception {
        // A single video on storage makes the picker list exactly one item, which the wait below
        // relies on.
        makeVideo(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4"), 1);
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llFormat));
        SelAlbumActivity sel = next(main);
        RecyclerView rv = sel.findViewById(R.id.rvMedia);
        // The wait also covers the view holder: the count can reach 1 before the row is laid out,
        // and the click needs its itemView.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        click(sel.findViewById(R.id.tvConfirm));
        // In format mode, confirm starts PlayFormatActivity, and next builds it from that intent.
        return next(sel);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickIn(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    @Test
    public void convertsPickedVideoToSmallerPublicFile() throws Exception {
        PlayFormatActivity a = openFormat();
        // The name is the file name without its extension. 1080P, 5000kbps and 50fps do not match
        // the 320x240, 400 kbps, 10 fps clip, so they are the screen's own starting choices.
        assertEquals("clip", text(a, R.id.tvFormatName));
        assertEquals("00:01", text(a, R.id.tvTotalTime));
        assertEquals("1080P", text(a, R.id.tvFbl));
        assertEquals("5000kbps", text(a, R.id.tvMl));
        assertEquals("50fps", text(a, R.id.tvZl));
        // This delivers the 320x240 picture size before any conversion is started.
        prepared(a.findViewById(R.id.videoView));

        click(a.findViewById(R.id.llRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((TextView) rename.findViewById(R.id.etRename)).setText("short");
        // With a non-empty name, tvSure applies it and closes the dialog.
        clickIn(rename, R.id.tvSure);
        assertFalse(rename.isShowing());
        click(a.findViewById(R.id.llNewFormat));
        // As the assertions below show, tv3 in the format dialog picks .mkv and tv55 in the
        // resolution dialog picks 480P.
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv3);
        click(a.findViewById(R.id.llFbl));
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv55);
        assertEquals("short", text(a, R.id.tvFormatName));
        assertEquals(".mkv", text(a, R.id.tvFormat));
        assertEquals("480P", text(a, R.id.tvFbl));

        click(a.findViewById(R.id.llFormatConversion));
        Dialog conv = ShadowDialog.getLatestDialog();
        TextView conv1 = conv.findViewById(R.id.tvConv1);
        // The conversion finishes off the main thread. waitUntil keeps idling the looper so the
        // posted result can update the dialog text.
        waitUntil(() -> "转换成功".equals(conv1.getText().toString()));
        assertEquals("已保存到手机相册", ((TextView) conv.findViewById(R.id.tvConv2)).getText().toString());
        File saved = new File(Environment.getExternalStorageDirectory(), "Movies/short.mkv");
        assertTrue(saved.length() > 0);
        // With 480P chosen, the 320x240 source comes out as 128x96. That is smaller in both
        // dimensions and keeps the 4:3 shape.
        assertEquals("128,96", probeSize(saved));
        // The success texts stay for 500 ms, then the dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(conv.isShowing());
    }

    @Test
    public void choicesTipsAndFailedConversion() throws Exception {
        PlayFormatActivity a = openFormat();
        click(a.findViewById(R.id.llRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        clickIn(rename, R.id.tvSure);
        // Pressing sure with the field still empty only shows a toast. The dialog stays open and
        // the name stays unchanged.
        assertTrue(toastShown("新名称不能为空"));
        assertTrue(rename.isShowing());
        clickIn(rename, R.id.tvCancel);
        assertEquals("clip", text(a, R.id.tvFormatName));
        // The static getNewName reports the same name that the label shows.
        assertEquals("clip", PlayFormatActivity.getNewName(a));

        click(a.findViewById(R.id.llMl));
        // As asserted below, tv111 and tv2222 select 250kbps and 30fps.
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv111);
        click(a.findViewById(R.id.llZl));
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv2222);
        assertEquals("250kbps", text(a, R.id.tvMl));
        assertEquals("30fps", text(a, R.id.tvZl));

        click(a.findViewById(R.id.llFormatConversion));
        // No container has been chosen yet in this test, so the screen refuses to convert and
        // shows a toast.
        assertTrue(toastShown("请选择要转换的格式"));

        // ffmpeg cannot read a file that is not a video: the conversion fails and toasts.
        File broken = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        // The picked source is overwritten in place, so the next conversion reads bytes that are
        // not a video.
        Files.write(broken.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        click(a.findViewById(R.id.llNewFormat));
        // tv1 chooses a format so the missing-format check passes and ffmpeg actually runs on the
        // broken file.
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv1);
        click(a.findViewById(R.id.llFormatConversion));
        Dialog conv = ShadowDialog.getLatestDialog();
        // Polling continues until the failure result has been posted back and the dialog is gone.
        waitUntil(() -> !conv.isShowing());
        assertTrue(toastShown("转换失败，请重试"));

        // Opened with no video, the play button still runs the timer.
        PlayFormatActivity.videoPath = "";
        PlayFormatActivity empty = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();
        click(empty.findViewById(R.id.ivVidPlay));
        // No video ever advances the timer, so it still reads zero after play is pressed.
        assertEquals("00:00", text(empty, R.id.tvCurrentTime));
    }
}
