/*
 * Mirrors audio player state onto LookMusicActivity. Play changes swap the play button image and
 * start or cancel the rotate animation. Play-time updates drive the seek bar and the current and
 * total time labels.
 */
package flc.ast.activity;

import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;

public final class LookMusicPlayerListener implements IAudioPlayer.IListener {
    public final LookMusicActivity activity;

    public LookMusicPlayerListener(LookMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            this.activity.mDataBinding.ivPlay.setImageResource(2131231788);
            LookMusicActivity.getRotateAnimator(this.activity).start();
            return;
        }
        this.activity.mDataBinding.ivPlay.setImageResource(2131231001);
        LookMusicActivity.getRotateAnimator(this.activity).cancel();
        // Stopping resets the seek bar to zero but leaves tvCurrentTime unchanged.
        this.activity.mDataBinding.seekBar.setProgress(0);
    }

    @Override
    public final void onUpdatePlayTime(int playTime, int duration) {
        // Max and total time are set only when the duration differs, so later ticks of the same
        // track just move the progress.
        if (this.activity.mDataBinding.seekBar.getMax() != duration) {
            this.activity.mDataBinding.seekBar.setMax(duration);
            this.activity.mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(duration));
        }
        this.activity.mDataBinding.seekBar.setProgress(playTime);
        this.activity.mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(playTime));
    }
}
