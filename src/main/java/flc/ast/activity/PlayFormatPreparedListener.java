/*
 * Once the MediaPlayer has prepared the video, records the video's width and height in pixels in
 * PlayFormatActivity.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

public final class PlayFormatPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayFormatActivity activity;

    public PlayFormatPreparedListener(PlayFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // MediaPlayer reports 0 for both values when there is no video track or its size is not
        // yet known, and that 0 is stored as is.
        PlayFormatActivity.setVideoWidth(activity, mediaPlayer.getVideoWidth());
        PlayFormatActivity.setVideoHeight(activity, mediaPlayer.getVideoHeight());
    }
}
