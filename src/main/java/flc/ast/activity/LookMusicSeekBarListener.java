package flc.ast.activity;

import android.widget.SeekBar;

import flc.ast.databinding.ActivityLookMusicBinding;

import stark.common.basic.utils.TimeUtil;

public final class LookMusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LookMusicActivity activity;

    public LookMusicSeekBarListener(LookMusicActivity lookMusicActivity) {
        this.activity = lookMusicActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user drags seek. Progress set by play-time updates also lands here with z false and
        // must not seek back. Progress uses the same units as the max from onUpdatePlayTime.
        if (z && LookMusicActivity.getAudioPlayer(this.activity) != null) {
            LookMusicActivity.getAudioPlayer(this.activity).seekTo(i);
            ((ActivityLookMusicBinding) this.activity.mDataBinding).tvCurrentTime.setText(TimeUtil.getMmss(i));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
