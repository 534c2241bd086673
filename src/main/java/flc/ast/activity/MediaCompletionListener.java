/*
 * Handles the end of playback for three screens, chosen by type: 0 for LookVideoActivity, 1 for
 * PlayFormatActivity, and any other value for ShootResultActivity. The activity passed in must
 * match the type, or the cast throws.
 */
package flc.ast.activity;

import android.media.MediaPlayer;

import flc.ast.BaseAc;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final BaseAc activity;

    public MediaCompletionListener(BaseAc activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                ((LookVideoActivity) this.activity).mDataBinding.ivPlay.setImageResource(2131231002);
                // Seeking to 1 ms moves playback back to the start, ready for the next play.
                mediaPlayer.seekTo(1);
                return;
            case 1:
                ((PlayFormatActivity) this.activity).mDataBinding.ivPlay.setImageResource(2131231002);
                mediaPlayer.seekTo(1);
                return;
            default:
                ShootResultActivity shootResultActivity = (ShootResultActivity) this.activity;
                shootResultActivity.mDataBinding.tvCurrentTime.setText("00:00");
                shootResultActivity.mDataBinding.seekBar.setProgress(0);
                shootResultActivity.mDataBinding.ivPlay.setImageResource(2131231002);
                mediaPlayer.seekTo(1);
                // Besides the image and the rewind, the result screen also resets its time label
                // and progress and calls callStopTime.
                ShootResultActivity.callStopTime(shootResultActivity);
                return;
        }
    }
}
