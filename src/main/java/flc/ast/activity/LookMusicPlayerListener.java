package flc.ast.activity;

import flc.ast.databinding.ActivityLookMusicBinding;

import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;

public final class LookMusicPlayerListener implements IAudioPlayer.IListener {
    public final LookMusicActivity activity;

    public LookMusicPlayerListener(LookMusicActivity lookMusicActivity) {
        this.activity = lookMusicActivity;
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onPlayChange(boolean z) {
        // Playing swaps the icon and starts the spin. Stopping cancels the spin and resets the bar
        // to 0.
        if (z) {
            ((ActivityLookMusicBinding) this.activity.mDataBinding).ivPlay.setImageResource(2131231788);
            LookMusicActivity.getRotateAnimator(this.activity).start();
            return;
        }
        ((ActivityLookMusicBinding) this.activity.mDataBinding).ivPlay.setImageResource(2131231001);
        LookMusicActivity.getRotateAnimator(this.activity).cancel();
        ((ActivityLookMusicBinding) this.activity.mDataBinding).seekBar.setProgress(0);
    }

    @Override // stark.common.basic.media.audio.IAudioPlayer.IListener
    public final void onUpdatePlayTime(int i, int i2) {
        // The max and total-time text are reset only when the duration changes, not on every tick.
        if (((ActivityLookMusicBinding) this.activity.mDataBinding).seekBar.getMax() != i2) {
            ((ActivityLookMusicBinding) this.activity.mDataBinding).seekBar.setMax(i2);
            ((ActivityLookMusicBinding) this.activity.mDataBinding).tvTotalTime.setText(TimeUtil.getMmss(i2));
        }
        ((ActivityLookMusicBinding) this.activity.mDataBinding).seekBar.setProgress(i);
        ((ActivityLookMusicBinding) this.activity.mDataBinding).tvCurrentTime.setText(TimeUtil.getMmss(i));
    }
}
