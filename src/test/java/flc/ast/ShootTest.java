/*
 * Tests recording and the result screen. Robolectric has no camera, so the test finds the
 * RecordCameraListener the screen added to its CameraView. It calls that listener's start, end and
 * video-taken callbacks itself, building the VideoResult by reflection. The recording timer runs
 * on the fake clock. The taken file is a real ffmpeg clip whose duration is registered as 75
 * seconds. ShootResultActivity must show that length, follow a seek on its seek bar, pause and
 * resume, reset on completion, and copy the file into shared Movies.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;

import camera.RecordCameraListener;

import java.io.File;
import java.time.Duration;
import java.util.List;

import flc.ast.activity.ShootImportActivity;
import flc.ast.activity.ShootResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Recording from the play tab's shoot entry, then the result screen plays and saves it. */
@RunWith(RobolectricTestRunner.class)
public class ShootTest extends TestSupport {

    /** The listener the screen registered on its CameraView (Robolectric has no camera that calls it). */
    private static CameraListener cameraListener(ShootImportActivity a) {
        // The view's private mListeners list is read by reflection; the first RecordCameraListener
        // found is the one the screen added.
        List<CameraListener> listeners = ReflectionHelpers.getField(a.findViewById(R.id.cameraView), "mListeners");
        for (CameraListener l : listeners) {
            if (l instanceof RecordCameraListener) return l;
        }
        throw new AssertionError("no RecordCameraListener registered");
    }

    /** The result the camera hands over when a recording into file ends. */
    private static VideoResult videoResult(File file) throws Exception {
        // VideoResult is built from its nested Stub class, loaded by name. Only the file is set,
        // so every other field keeps its default.
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.VideoResult$Stub");
        Object stub = ReflectionHelpers.callConstructor(stubClass);
        ReflectionHelpers.setField(stub, "file", file);
        // The constructor that takes the stub is called by reflection.
        return ReflectionHelpers.callConstructor(VideoResult.class, ClassParameter.from(stubClass, stub));
    }

    @Test
    public void recordsPlaysAndSavesVideo() throws Exception {
        MainActivity main = launch();
        click(main.findViewById(R.id.tvTabPlay));
        click(main.findViewById(R.id.llShootImport));
        ShootImportActivity shoot = next(main);
        // Before recording, the timer shows zero hours, minutes and seconds.
        assertEquals("00:00:00", PlayFormatTest.text(shoot, R.id.tvRecordTime));
        CameraView cameraView = shoot.findViewById(R.id.cameraView);
        click(shoot.findViewById(R.id.iv_overturn));
        // iv_overturn switches the camera to the front lens.
        assertEquals(Facing.FRONT, cameraView.getFacing());

        click(shoot.findViewById(R.id.iv_shoot));
        CameraListener camera = cameraListener(shoot);
        // On a device the camera reports that recording has started; calling the callback here is
        // what sets the screen's timer going.
        camera.onVideoRecordingStart();
        // Letting 3.1 s pass instead of 3 s makes sure the tick due at 3 s has run, so the display
        // reads 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:00:03", PlayFormatTest.text(shoot, R.id.tvRecordTime));
        camera.onVideoRecordingEnd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds after the end callback leave the display at 00:00:03, which shows the
        // timer stopped.
        assertEquals("00:00:03", PlayFormatTest.text(shoot, R.id.tvRecordTime));

        // A real two-second clip is written under the app's external files folder, in work/.
        File recorded = PlayFormatTest.makeVideo(new File(PathUtils.getFilesPathExternalFirst() + "/work/rec.mp4"), 2);
        // The phone reports a recording longer than a minute: the seek bar counts whole seconds.
        ShadowMediaMetadataRetriever.addMetadata(recorded.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        // onVideoTaken hands the file on and starts ShootResultActivity with it.
        camera.onVideoTaken(videoResult(recorded));
        ShootResultActivity result = next(shoot);
        assertEquals(recorded.getPath(), ShootResultActivity.videoPath);
        // 75000 ms is 75 s: shown as 01:15, and used below as the seek bar's maximum in whole
        // seconds.
        assertEquals("01:15", PlayFormatTest.text(result, R.id.tvTotalTime));
        VideoView player = result.findViewById(R.id.videoView);
        assertTrue(player.isPlaying());
        // Playback moves on as the phone plays it; the screen's timer shows it.
        player.seekTo(65200);
        // After seeking to 65200 ms, 600 ms of fake time lets the screen's timer read the position
        // at least once. 65.2 s truncates to 65, shown as 01:05 and set as progress 65.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SeekBar seekBar = result.findViewById(R.id.seekBar);
        assertEquals("01:05", PlayFormatTest.text(result, R.id.tvCurrentTime));
        assertEquals(75, seekBar.getMax());
        assertEquals(65, seekBar.getProgress());
        click(result.findViewById(R.id.ivVidPlay));
        // ivVidPlay toggles between pause and play.
        assertFalse(player.isPlaying());
        click(result.findViewById(R.id.ivVidPlay));
        assertTrue(player.isPlaying());
        // The listener needs a MediaPlayer argument, so a freshly prepared one is passed.
        // Completion resets the time and progress to zero.
        shadowOf(player).getOnCompletionListener().onCompletion(PlayFormatTest.player(recorded.getPath()));
        assertEquals("00:00", PlayFormatTest.text(result, R.id.tvCurrentTime));
        assertEquals(0, seekBar.getProgress());

        click(result.findViewById(R.id.llSave));
        File saved = new File(Environment.getExternalStorageDirectory(), "Movies/rec.mp4");
        // tick moves the clock before each toast check, so the save's delayed posts can run while
        // the copy finishes in the background.
        waitUntil(() -> PlayFormatTest.tick() && toastShown("保存成功"));
        // Equal length shows the whole recording was copied under its own name.
        assertEquals(recorded.length(), saved.length());
    }
}
