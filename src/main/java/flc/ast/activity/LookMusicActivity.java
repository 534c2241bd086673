/*
 * Player screen for one audio file, whose path a caller stores in the static musicPath before
 * launching it. initData shows the file's name and size, spins the disc image and starts playback.
 * Seek bar and player events are handled by separate listener classes, which reach the private
 * player and animator through the static getters. Pausing the activity pauses playback, and
 * destroying it stops the player.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookMusicBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;

public class LookMusicActivity extends BaseAc<ActivityLookMusicBinding> {

    /**
     * Shared across launches; an empty value makes initData skip all setup, which leaves
     * mAudioPlayer null.
     */
    public static String musicPath = "";
    private ObjectAnimator rotateAnimator;

    private IAudioPlayer mAudioPlayer;

    public static IAudioPlayer getAudioPlayer(LookMusicActivity activity) {
        return activity.mAudioPlayer;
    }

    public static ObjectAnimator getRotateAnimator(LookMusicActivity activity) {
        return activity.rotateAnimator;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_look_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 8));
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        mDataBinding.tvName.setText(com.blankj.utilcode.util.FileUtils.getFileName(musicPath));
        mDataBinding.tvSize.setText(com.blankj.utilcode.util.FileUtils.getSize(musicPath));
        startAnim();
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.llPlay) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where musicPath was empty and setPlayer never ran;
        // onPause below relies on the same check.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mAudioPlayer) {
            mAudioPlayer.pause();
        }
    }

    private void startAnim() {
        // Created lazily and reused on later calls instead of building a new animator each time.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(mDataBinding.ivDisc, "rotation", 0f, 360f);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            // One full 0 to 360 degree turn every 3000 ms with a linear interpolator gives a
            // steady 120 degrees per second, repeated without end.
            rotateAnimator.setDuration(3000);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        rotateAnimator.start();
    }

    private void setPlayer() {
        mDataBinding.seekBar.setOnSeekBarChangeListener(new LookMusicSeekBarListener(this));
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new LookMusicPlayerListener(this));
        mAudioPlayer.play(musicPath);
    }

}
