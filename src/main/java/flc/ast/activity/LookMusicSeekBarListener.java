package flc.ast.activity;

import android.widget.SeekBar;

import stark.common.basic.utils.TimeUtil;

public final class LookMusicSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LookMusicActivity activity;

    public LookMusicSeekBarListener(LookMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Progress set by play-time updates also lands here with fromUser
        // false and must not seek back. Progress uses the same units as the max from
        // onUpdatePlayTime.
        if (fromUser && LookMusicActivity.getAudioPlayer(this.activity) != null) {
            LookMusicActivity.getAudioPlayer(this.activity).seekTo(progress);
            this.activity.mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
