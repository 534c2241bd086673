/*
 * Exercises the music screen using files written to the fake device's Music folder with set
 * modification times, which fix the list order newest first. The first test registers a duration
 * for one file with ShadowMediaPlayer and checks the player's play and pause icon, its time
 * labels, and that seek bar progress follows the looper clock. The other tests use the row's
 * more-popup for share, info and delete, and then edit mode for multi-select share and delete. The
 * list and row helpers make sure the RecyclerView is laid out before holders are read.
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
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.LookMusicActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.adapter.MusicAdapter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music list, the player, the more-popup and edit mode. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest extends TestSupport {

    /**
     * Each song is three bytes. Its modification time decides its place in the list, with the
     * larger value first.
     */
    private static File song(String name, long modified) throws Exception {
        File file = deviceFile("Music/" + name, new byte[]{1, 2, 3});
        file.setLastModified(modified);
        return file;
    }

    private MusicActivity openMusic() {
        return openFromFileTab(R.id.llFileMusic);
    }


    /**
     * Idling the main looper for a duration also moves ShadowMediaPlayer's playback clock forward,
     * so this stands in for listening time.
     */
    private static void play(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * The RecyclerView is laid out first so that later holder lookups find rows.
     */
    private static MusicAdapter list(Activity activity) {
        RecyclerView rv = activity.findViewById(R.id.rvMusic);
        laidOut(rv);
        return (MusicAdapter) rv.getAdapter();
    }

    /**
     * list is called only for its layout step, so that the holder at this position exists.
     */
    private static View row(Activity activity, int position) {
        list(activity);
        return ((RecyclerView) activity.findViewById(R.id.rvMusic)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource the icon was created from, which is how the play and pause
     * states are told apart.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void songPlaysPausesSeeksWithTimes() throws Exception {
        File newer = song("s.mp3", 2_000_000L);
        song("t.mp3", 1_000_000L);
        // Gives the newer file a 65,000 ms duration and no preparation delay. 65 seconds is shown
        // as "01:05" and becomes the seek bar's max.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(newer.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(65_000, 0));
        MusicActivity music = openMusic();
        waitUntil(() -> list(music).getItemCount() == 2);
        assertEquals("s.mp3", ((TextView) row(music, 0).findViewById(R.id.tvMusicItemName)).getText().toString());

        click(row(music, 0).findViewById(R.id.llMusic));
        LookMusicActivity player = next(music);
        SeekBar seekBar = player.findViewById(R.id.sbLookMusic);
        assertEquals("s.mp3", text(player, R.id.tvLookMusicName));
        assertEquals("01:05", text(player, R.id.tvLookMusicTotal));
        assertEquals(65_000, seekBar.getMax());
        assertEquals(R.drawable.ic_music_pause, icon(player, R.id.llPlay));
        int before = seekBar.getProgress();
        play(Duration.ofSeconds(2));
        // Two seconds of looper time should add about 2,000 ms of progress, with a 200 ms
        // tolerance.
        assertEquals(before + 2_000, seekBar.getProgress(), 200);

        click(player.findViewById(R.id.llPlay));
        assertEquals(R.drawable.ic_music_play, icon(player, R.id.llPlay));
        // While paused, the current time label must not move when the clock advances.
        String paused = text(player, R.id.tvLookMusicCurrent);
        play(Duration.ofSeconds(2));
        assertEquals(paused, text(player, R.id.tvLookMusicCurrent));

        click(player.findViewById(R.id.llPlay));
        assertEquals(R.drawable.ic_music_pause, icon(player, R.id.llPlay));
        // A user drag to 30,000 ms is simulated. The label shows "00:30" at once, and two more
        // seconds of play reach about 32,000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30_000, true);
        assertEquals("00:30", text(player, R.id.tvLookMusicCurrent));
        play(Duration.ofSeconds(2));
        assertEquals(32_000, seekBar.getProgress(), 200);
    }

    @Test
    public void morePopupSharesShowsInfoAndDeletes() throws Exception {
        File file = song("s.mp3", 1_000_000L);
        MusicActivity music = openMusic();
        waitUntil(() -> list(music).getItemCount() == 1);
        // The URI is read from the adapter before sharing so that the share intent can be compared
        // with it.
        String uri = list(music).getItem(0).getUri();

        click(row(music, 0).findViewById(R.id.ivMusicMore));
        // In this popup the view tvMusicName is the share entry, as the trailing comment notes.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvMusicName)); // 分享
        Intent send = shadowOf(music).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        click(row(music, 0).findViewById(R.id.ivMusicMore));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvMusicInfo)); // 详情
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals("名称：s.mp3", ((TextView) info.findViewById(R.id.tvInfoName)).getText().toString());
        assertEquals("路径：" + file.getAbsolutePath(), ((TextView) info.findViewById(R.id.tvInfoPath)).getText().toString());
        info.dismiss();

        click(row(music, 0).findViewById(R.id.ivMusicMore));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup closes at once, but the row disappears only after a delay, so the check waits
        // past it.
        click(popup.getContentView().findViewById(R.id.tvMusicShare)); // 删除
        assertFalse(popup.isShowing());
        waitAfterDelay(() -> music.findViewById(R.id.tvMusicNoData).isShown());
        assertFalse(file.exists());
    }

    @Test
    public void editModeSharesAndDeletesTheSelected() throws Exception {
        // Descending times put a, b and c at positions 0, 1 and 2.
        File first = song("a.mp3", 3_000_000L);
        File second = song("b.mp3", 2_000_000L);
        File kept = song("c.mp3", 1_000_000L);
        MusicActivity music = openMusic();
        waitUntil(() -> list(music).getItemCount() == 3);

        // Entering edit mode changes the button text to 取消 and shows a selection mark on each row.
        click(music.findViewById(R.id.llEdit));
        assertEquals("取消", text(music, R.id.llEdit));
        assertTrue(row(music, 0).findViewById(R.id.ivMusicSel).isShown());
        click(row(music, 0));
        click(row(music, 1));
        click(music.findViewById(R.id.llShare));
        Intent send = shadowOf(music).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The shared URIs follow list order of the two selected rows.
        assertEquals(Arrays.asList(Uri.parse(list(music).getItem(0).getUri()), Uri.parse(list(music).getItem(1).getUri())), uris);

        click(music.findViewById(R.id.llDelete));
        // Deleting the two selected songs leaves only c.mp3. Edit mode then ends, so the button
        // reads 编辑 again and the edit menu is hidden.
        waitAfterDelay(() -> list(music).getItemCount() == 1);
        assertFalse(first.exists() || second.exists());
        assertTrue(kept.exists());
        assertEquals("编辑", text(music, R.id.llEdit));
        assertFalse(music.findViewById(R.id.llMusicEditMenu).isShown());
    }
}
