package flc.ast.activity;

import android.media.MediaPlayer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookVideoBinding;
import flc.ast.databinding.ActivityPlayFormatBinding;
import flc.ast.databinding.ActivityShootResultBinding;

/**
 * Shared completion handler: type 0 is LookVideoActivity, 1 is PlayFormatActivity, and any other
 * is ShootResultActivity. The activity must match the type, or the cast fails.
 */
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int type;
    public final BaseAc activity;

    public MediaCompletionListener(BaseAc baseAc, int i) {
        this.type = i;
        this.activity = baseAc;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                ((ActivityLookVideoBinding) ((LookVideoActivity) this.activity).mDataBinding).ivPlay.setImageResource(2131231002);
                // Rewinds to 1 ms, so the next play starts from the beginning with the play icon
                // restored.
                mediaPlayer.seekTo(1);
                return;
            case 1:
                ((ActivityPlayFormatBinding) ((PlayFormatActivity) this.activity).mDataBinding).ivPlay.setImageResource(2131231002);
                mediaPlayer.seekTo(1);
                return;
            default:
                // Shoot result also resets its time text and bar, and stops its timer after
                // rewinding.
                ShootResultActivity shootResultActivity = (ShootResultActivity) this.activity;
                ((ActivityShootResultBinding) shootResultActivity.mDataBinding).tvCurrentTime.setText("00:00");
                ((ActivityShootResultBinding) shootResultActivity.mDataBinding).seekBar.setProgress(0);
                ((ActivityShootResultBinding) shootResultActivity.mDataBinding).ivPlay.setImageResource(2131231002);
                mediaPlayer.seekTo(1);
                ShootResultActivity.callStopTime(shootResultActivity);
                return;
        }
    }
}
