/*
 * Plays the recorded video named by the static videoPath, with a seek bar and elapsed and total
 * time, and saves it through SaveVideoCallback. A DelayedTask built with code 14 is posted on
 * mHandler during playback. That task is removed on pause, in onStop, and by helper classes
 * through callStopTime. Every onResume restarts playback from the start.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;


import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootResultBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {

    /**
     * Must be set before launch; when it is empty, the player is never set up.
     */
    public static String videoPath = "";
    private Handler mHandler;
    /**
     * Duration in milliseconds, used for both the seek bar max and the total time text.
     */
    private long videoLength;
    private final Runnable mTaskUpdateTime = new DelayedTask(this, 14);

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 18));
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.llSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mHandler = new Handler(); // onResume posts the timer even when there is no video to play
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    public static Handler getHandler(ShootResultActivity activity) {
        return activity.mHandler;
    }

    public static void callStopTime(ShootResultActivity activity) {
        activity.stopTime();
    }

    private void setPlayer(){
        // This replaces the handler made in initData, before onResume posts anything. A 65,400 ms
        // video gives a bar max of 65.
        mHandler = new Handler();
        // The max is the duration in whole seconds; the progress follows the position the same way.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms loads the opening frame before playback starts.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this,2));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // play / pause toggle
            case 2131296818:
                // The icon, playback state and timer change together, so the button always matches
                // the video.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(2131231002);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(2131231789);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case 2131297586:
                saveVideo();
                break;
        }
    }

    private void saveVideo() {
        // Shows progress before the background copy starts.
        showDialog(getString(2131755723));
        RxUtil.create(new SaveVideoCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen restarts playback near the start and resumes the timer, even
        // after a pause.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivPlay.setImageResource(2131231789);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // post runs the task on the next pass of the main loop, with no initial delay.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the task here keeps it from running while the screen is hidden.
        stopTime();
    }
}
