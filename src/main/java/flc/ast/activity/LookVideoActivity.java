/*
 * Player screen for one video whose path and content URI callers store in the static videoPath and
 * videoUri before launching. initData loads the path into the VideoView and starts playing, and a
 * single button toggles between pause and play. For sharing, the path becomes a content URI for an
 * ACTION_SEND chooser. For deletion, the URI goes to LookVideoDeletePermissionCallback after a
 * manage-external-storage permission request.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityLookVideoBinding;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class LookVideoActivity extends BaseAc<ActivityLookVideoBinding> {

    public static String videoPath = "";
    public static String videoUri = "";

    @Override
    public int onCreate() {
        return R.layout.activity_look_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 10));
        mDataBinding.tvShare.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms before starting, then attaches MediaCompletionListener to
        // handle the end of playback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaCompletionListener(this, 0));
        // The pause icon is shown while the video plays and the play icon while it is paused, so
        // the icon always names the action a tap will perform.
        mDataBinding.ivPlay.setImageResource(R.drawable.ic_pause);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View view) {
        // With no videoPath nothing was loaded, so every button is ignored, delete included.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivPlayBtn) {
            // isPlaying decides the branch, so the icon and the playback state are switched
            // together in both directions.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivPlay.setImageResource(R.drawable.ic_play);
                mDataBinding.videoView.pause();
            } else {
                mDataBinding.ivPlay.setImageResource(R.drawable.ic_pause);
                mDataBinding.videoView.start();
            }
        } else if (id == R.id.llShareVideo) {
            shareVideo(videoPath);
        } else if (id == R.id.llDeleteVideo) {
            deleteVideo(videoUri);
        }
    }

    private void shareVideo(String videoPath) {
        Uri uri = UriUtil.path2Uri(mContext, videoPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(intent, "Share");
        startActivity(chooser);
    }

    private void deleteVideo(String uri) {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.t_rec_desc_1))
            .callback(new LookVideoDeletePermissionCallback(this, uri))
            .request();
    }

}
