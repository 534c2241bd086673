/*
 * Runs one of nineteen delayed or repeating UI actions posted to a Handler, chosen by index, with
 * target holding the object that action needs. Most cases end a background job: they close the
 * progress dialog and then reload a list, leave edit mode, or finish the activity with RESULT_OK.
 * Cases 8, 13 and 14 instead drive timers: they update a time label and repost a task to the
 * activity's handler. Each case casts target, so the index must match target's type.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import stark.common.basic.utils.TimeUtil;

public final class DelayedTask implements Runnable {
    /**
     * Selects the case in run. Values 0 to 17 each have their own case, and any other value falls
     * through to the ZipRecordDeleteCallback case.
     */
    public final int index;
    /**
     * Holds either an activity or a callback that holds one. The cast in run throws
     * ClassCastException if target is not the type its index expects, for example index 1 with
     * anything but an AlbumDeleteCallback.
     */
    public final Object target;

    public DelayedTask(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // Index 0 takes the AlbumActivity itself, closes its dialog and reloads its data
                // without leaving edit mode.
                AlbumActivity albumActivity = (AlbumActivity) this.target;
                albumActivity.dismissDialog();
                AlbumActivity.invokeGetData(albumActivity);
                return;
            case 1:
                AlbumActivity deletingAlbumActivity = ((AlbumDeleteCallback) this.target).activity;
                deletingAlbumActivity.dismissDialog();
                AlbumActivity.invokeCancelEdit(deletingAlbumActivity);
                AlbumActivity.invokeGetData(deletingAlbumActivity);
                return;
            case 2:
                DocumentDeleteCallback documentDeleteCallback = (DocumentDeleteCallback) this.target;
                // The activity is reached through the callback's permissionCallback field, two
                // steps away from the target.
                documentDeleteCallback.permissionCallback.activity.dismissDialog();
                DocumentActivity.runCancelEdit(documentDeleteCallback.permissionCallback.activity);
                DocumentActivity.runGetData(documentDeleteCallback.permissionCallback.activity);
                return;
            case 3:
                HomeRecordActivity homeRecordActivity = (HomeRecordActivity) this.target;
                homeRecordActivity.dismissDialog();
                HomeRecordActivity.reloadRecord(homeRecordActivity);
                return;
            case 4:
                LookPictureDeleteCallback lookPictureDeleteCallback = (LookPictureDeleteCallback) this.target;
                lookPictureDeleteCallback.permissionCallback.activity.dismissDialog();
                // The caller sees success without any result Intent.
                lookPictureDeleteCallback.permissionCallback.activity.setResult(Activity.RESULT_OK);
                lookPictureDeleteCallback.permissionCallback.activity.finish();
                return;
            case 5:
                LookVideoDeleteCallback lookVideoDeleteCallback = (LookVideoDeleteCallback) this.target;
                lookVideoDeleteCallback.permissionCallback.activity.dismissDialog();
                // Same as case 4, for the video view: the activity finishes with RESULT_OK and no
                // result Intent.
                lookVideoDeleteCallback.permissionCallback.activity.setResult(Activity.RESULT_OK);
                lookVideoDeleteCallback.permissionCallback.activity.finish();
                return;
            case 6:
                MusicDeleteCallback musicDeleteCallback = (MusicDeleteCallback) this.target;
                musicDeleteCallback.permissionCallback.activity.dismissDialog();
                MusicActivity.callCancelEdit(musicDeleteCallback.permissionCallback.activity);
                MusicActivity.callGetData(musicDeleteCallback.permissionCallback.activity);
                return;
            case 7:
                PictureDeleteCallback pictureDeleteCallback = (PictureDeleteCallback) this.target;
                pictureDeleteCallback.owner.activity.dismissDialog();
                PictureActivity.invokeCancelEdit(pictureDeleteCallback.owner.activity);
                PictureActivity.invokeGetData(pictureDeleteCallback.owner.activity);
                return;
            case 8:
                PlayFormatActivity playFormatActivity = (PlayFormatActivity) this.target;
                playFormatActivity.mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(playFormatActivity.mDataBinding.videoView.getCurrentPosition()));
                // The seek bar counts whole seconds, so a position of 12500 ms sets progress to 12
                // after integer division.
                playFormatActivity.mDataBinding.seekBar.setProgress(playFormatActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                // Reposts this same task, so the label and seek bar refresh every 500 ms until the
                // task is removed from that handler.
                PlayFormatActivity.getHandler(playFormatActivity).postDelayed(this, 500L);
                return;
            case 9:
                PlayFormatActivity convertingActivity = ((VideoCopyCallback) this.target).owner.activity;
                // Only dismisses the conversion dialog; nothing is reloaded or finished here.
                PlayFormatActivity.getMyConvDialog(convertingActivity).dismiss();
                return;
            case 10:
                AlbumCopyCallback albumCopyCallback = (AlbumCopyCallback) this.target;
                albumCopyCallback.activity.dismissDialog();
                // Unlike cases 4 and 5, the result here carries an empty Intent rather than none.
                albumCopyCallback.activity.setResult(Activity.RESULT_OK, new Intent());
                albumCopyCallback.activity.finish();
                return;
            case 11:
                DeleteLocationsCallback playLocationDeleteCallback = (DeleteLocationsCallback) this.target;
                playLocationDeleteCallback.permissionCallback.activity.dismissDialog();
                PlayLocationActivity.callCancelEdit(playLocationDeleteCallback.permissionCallback.activity);
                PlayLocationActivity.callGetData(playLocationDeleteCallback.permissionCallback.activity);
                return;
            case 12:
                MoveAlbumCallback moveAlbumCallback = (MoveAlbumCallback) this.target;
                moveAlbumCallback.activity.dismissDialog();
                moveAlbumCallback.activity.setResult(Activity.RESULT_OK, new Intent());
                moveAlbumCallback.activity.finish();
                return;
            case 13:
                ShootImportActivity shootImportActivity = (ShootImportActivity) this.target;
                // Adds 1000 ms to the record time on each tick, so after three ticks from 0 it
                // holds 3000, which getHHmmss then formats for tvRecordTime.
                ShootImportActivity.setRecordTime(shootImportActivity, ShootImportActivity.getRecordTime(shootImportActivity) + 1000);
                shootImportActivity.mDataBinding.tvRecordTime.setText(TimeUtil.getHHmmss(ShootImportActivity.getRecordTime(shootImportActivity)));
                // Posts the activity's own update task rather than this one, 1000 ms later, which
                // keeps the timer at one tick per second.
                ShootImportActivity.getHandler(shootImportActivity).postDelayed(ShootImportActivity.getUpdateRecordTimeTask(shootImportActivity), 1000L);
                return;
            case 14:
                ShootResultActivity shootResultActivity = (ShootResultActivity) this.target;
                shootResultActivity.mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(shootResultActivity.mDataBinding.videoView.getCurrentPosition()));
                // Same timing as case 8: progress in whole seconds and a repost of this task every
                // 500 ms.
                shootResultActivity.mDataBinding.seekBar.setProgress(shootResultActivity.mDataBinding.videoView.getCurrentPosition() / 1000);
                ShootResultActivity.getHandler(shootResultActivity).postDelayed(this, 500L);
                return;
            case 15:
                SaveVideoCallback saveVideoCallback = (SaveVideoCallback) this.target;
                saveVideoCallback.activity.dismissDialog();
                // Reports the finished copy. There is no retry and no result.
                ToastUtils.showShort(R.string.save_success);
                return;
            case 16:
                VideoDeleteTask videoDeleteTask = (VideoDeleteTask) this.target;
                videoDeleteTask.owner.activity.dismissDialog();
                VideoActivity.exitEdit(videoDeleteTask.owner.activity);
                VideoActivity.loadData(videoDeleteTask.owner.activity);
                return;
            case 17:
                // Reaches the ZipActivity through the ZipClearCallback's outer permission
                // callback.
                ZipActivity zipActivity = ((ZipClearCallback) this.target).outer.activity;
                zipActivity.dismissDialog();
                ZipActivity.loadData(zipActivity);
                return;
            default:
                // Every index above 17, and any negative one, lands here, so the target must be a
                // ZipRecordDeleteCallback.
                ZipRecordActivity zipRecordActivity = ((ZipRecordDeleteCallback) this.target).activity;
                zipRecordActivity.dismissDialog();
                ZipRecordActivity.exitEdit(zipRecordActivity);
                ZipRecordActivity.loadData(zipRecordActivity);
                return;
        }
    }
}
