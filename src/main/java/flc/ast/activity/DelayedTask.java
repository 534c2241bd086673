package flc.ast.activity;

import android.content.Intent;

import flc.ast.R;
import flc.ast.databinding.ActivityPlayFormatBinding;
import flc.ast.databinding.ActivityShootImportBinding;
import flc.ast.databinding.ActivityShootResultBinding;

import stark.common.basic.utils.TimeUtil;

/**
 * Several callbacks share this one Runnable. index selects the branch, and target must be the type
 * that branch casts to, or the cast throws. For example, 1 needs AlbumDeleteCallback, 17 needs
 * ZipClearCallback, and any unlisted value needs ZipRecordDeleteCallback.
 */
public final class DelayedTask implements Runnable {
    public final int index;
    public final Object target;

    public DelayedTask(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                AlbumActivity albumActivity = (AlbumActivity) this.target;
                albumActivity.dismissDialog();
                AlbumActivity.invokeGetData(albumActivity);
                return;
            case 1:
                AlbumActivity albumActivity2 = ((AlbumDeleteCallback) this.target).activity;
                // The progress dialog is dismissed before edit mode is cancelled and the data is
                // reloaded, so the refreshed list is not hidden behind it.
                albumActivity2.dismissDialog();
                AlbumActivity.invokeCancelEdit(albumActivity2);
                AlbumActivity.invokeGetData(albumActivity2);
                return;
            case 2:
                DocumentDeleteCallback documentDeleteCallback = (DocumentDeleteCallback) this.target;
                documentDeleteCallback.owner.activity.dismissDialog();
                DocumentActivity.runCancelEdit(documentDeleteCallback.owner.activity);
                DocumentActivity.runGetData(documentDeleteCallback.owner.activity);
                return;
            case 3:
                HomeRecordActivity homeRecordActivity = (HomeRecordActivity) this.target;
                homeRecordActivity.dismissDialog();
                HomeRecordActivity.refreshRecord(homeRecordActivity);
                return;
            case 4:
                LookPictureResultCallback lookPictureResultCallback = (LookPictureResultCallback) this.target;
                lookPictureResultCallback.task.activity.dismissDialog();
                // -1 is Activity.RESULT_OK. The caller sees success without any result Intent.
                lookPictureResultCallback.task.activity.setResult(-1);
                lookPictureResultCallback.task.activity.finish();
                return;
            case 5:
                LookVideoResultCallback lookVideoResultCallback = (LookVideoResultCallback) this.target;
                lookVideoResultCallback.task.activity.dismissDialog();
                lookVideoResultCallback.task.activity.setResult(-1);
                lookVideoResultCallback.task.activity.finish();
                return;
            case 6:
                MusicDeleteCallback musicDeleteCallback = (MusicDeleteCallback) this.target;
                musicDeleteCallback.task.activity.dismissDialog();
                MusicActivity.invokeCancelEdit(musicDeleteCallback.task.activity);
                MusicActivity.invokeGetData(musicDeleteCallback.task.activity);
                return;
            case 7:
                PictureDeleteCallback pictureDeleteCallback = (PictureDeleteCallback) this.target;
                pictureDeleteCallback.owner.activity.dismissDialog();
                PictureActivity.invokeCancelEdit(pictureDeleteCallback.owner.activity);
                PictureActivity.invokeGetData(pictureDeleteCallback.owner.activity);
                return;
            case 8:
                PlayFormatActivity playFormatActivity = (PlayFormatActivity) this.target;
                ((ActivityPlayFormatBinding) playFormatActivity.mDataBinding).q.setText(TimeUtil.getMmss(((ActivityPlayFormatBinding) playFormatActivity.mDataBinding).s.getCurrentPosition()));
                ((ActivityPlayFormatBinding) playFormatActivity.mDataBinding).k.setProgress(Integer.parseInt(com.blankj.utilcode.util.Q_2.a(((ActivityPlayFormatBinding) playFormatActivity.mDataBinding).s.getCurrentPosition(), "ss")));
                // The task re-posts itself every 500 ms. It keeps updating the label and progress
                // from the player position for as long as it stays posted.
                PlayFormatActivity.getHandler(playFormatActivity).postDelayed(this, 500L);
                return;
            case 9:
                PlayFormatActivity playFormatActivity2 = ((VideoCopyCallback) this.target).owner.activity;
                // Only the conversion dialog is closed. Nothing is reloaded and the screen stays
                // open.
                PlayFormatActivity.getMyConvDialog(playFormatActivity2).dismiss();
                return;
            case 10:
                AlbumCopyCallback albumCopyCallback = (AlbumCopyCallback) this.target;
                albumCopyCallback.activity.dismissDialog();
                Intent intent = new Intent();
                // The result is RESULT_OK with an empty Intent, so the caller gets no data back.
                albumCopyCallback.activity.setResult(-1, intent);
                albumCopyCallback.activity.finish();
                return;
            case 11:
                PlayLocationDeleteCallback playLocationDeleteCallback = (PlayLocationDeleteCallback) this.target;
                playLocationDeleteCallback.permissionCallback.activity.dismissDialog();
                PlayLocationActivity.callCancelEdit(playLocationDeleteCallback.permissionCallback.activity);
                PlayLocationActivity.callGetData(playLocationDeleteCallback.permissionCallback.activity);
                return;
            case 12:
                MoveAlbumCallback moveAlbumCallback = (MoveAlbumCallback) this.target;
                moveAlbumCallback.activity.dismissDialog();
                Intent intent2 = new Intent();
                moveAlbumCallback.activity.setResult(-1, intent2);
                moveAlbumCallback.activity.finish();
                return;
            case 13:
                ShootImportActivity shootImportActivity = (ShootImportActivity) this.target;
                // Each tick adds exactly 1000 ms. After three ticks, for example, the stored time
                // is 3000 ms higher and the label shows it as HH:mm:ss.
                ShootImportActivity.setRecordTime(shootImportActivity, ShootImportActivity.getRecordTime(shootImportActivity) + 1000);
                ((ActivityShootImportBinding) shootImportActivity.mDataBinding).e.setText(TimeUtil.getHHmmss(ShootImportActivity.getRecordTime(shootImportActivity)));
                // The task posted here is the one the activity holds, not this instance. The 1000
                // ms delay must match the increment above, or the timer drifts from wall time.
                ShootImportActivity.getHandler(shootImportActivity).postDelayed(ShootImportActivity.getUpdateRecordTimeTask(shootImportActivity), 1000L);
                return;
            case 14:
                ShootResultActivity shootResultActivity = (ShootResultActivity) this.target;
                ((ActivityShootResultBinding) shootResultActivity.mDataBinding).f.setText(TimeUtil.getMmss(((ActivityShootResultBinding) shootResultActivity.mDataBinding).h.getCurrentPosition()));
                ((ActivityShootResultBinding) shootResultActivity.mDataBinding).e.setProgress(Integer.parseInt(com.blankj.utilcode.util.Q_2.a(((ActivityShootResultBinding) shootResultActivity.mDataBinding).h.getCurrentPosition(), "ss")));
                // Same 500 ms self-rescheduling as case 8, driven by the playback position on this
                // screen.
                ShootResultActivity.getHandler(shootResultActivity).postDelayed(this, 500L);
                return;
            case 15:
                SaveVideoResultCallback saveVideoResultCallback = (SaveVideoResultCallback) this.target;
                saveVideoResultCallback.activity.dismissDialog();
                // This branch only reports failure. There is no retry and no result.
                com.blankj.utilcode.util.W_2.a(R.string.save_failed);
                return;
            case 16:
                VideoDeleteCallback videoDeleteCallback = (VideoDeleteCallback) this.target;
                videoDeleteCallback.owner.activity.dismissDialog();
                VideoActivity.cancelEditFor(videoDeleteCallback.owner.activity);
                VideoActivity.loadData(videoDeleteCallback.owner.activity);
                return;
            case 17:
                ZipActivity zipActivity = ((ZipClearCallback) this.target).outer.activity;
                zipActivity.dismissDialog();
                ZipActivity.loadData(zipActivity);
                return;
            // Default is reached by index 18 and by any unlisted index. Both expect a
            // ZipRecordDeleteCallback.
            default:
                ZipRecordActivity zipRecordActivity = ((ZipRecordDeleteCallback) this.target).activity;
                zipRecordActivity.dismissDialog();
                ZipRecordActivity.cancelEditFor(zipRecordActivity);
                ZipRecordActivity.loadData(zipRecordActivity);
                return;
        }
    }
}
