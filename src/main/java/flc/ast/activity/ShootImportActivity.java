/*
 * Records video with CameraView once camera and microphone permissions are granted.
 * ShootPermissionCallback calls initCameraView, which sets video mode and ties the camera to this
 * activity's lifecycle. It also limits the size by screen area and width and registers a
 * RecordCameraListener. The shoot button starts a snapshot recording to a new work-path file or
 * stops the current one, and the lens button flips facing. mRecordTime and the timer task are
 * shared with helper classes through static accessors, and startRecordTime and stopRecordTime
 * schedule that task on mHandler.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import camera.RecordCameraListener;
import camera.SizeFilter;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootImportBinding;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class ShootImportActivity extends BaseAc<ActivityShootImportBinding> {

    /**
     * Created in initData, so the record-time helpers must not run before that.
     */
    private Handler mHandler;
    /**
     * Read and written by helper classes through getRecordTime and setRecordTime, and reset to 0
     * in initData.
     */
    private int mRecordTime = 0;
    /**
     * DelayedTask built with code 13; it is only ever scheduled or removed through mHandler.
     */
    private final Runnable mUpdateRecordTimeTask = new DelayedTask(this, 13);

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_import;
    }


    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new FinishOnClickListener(this, 17));
        mDataBinding.ivOverturn.setOnClickListener(this);
        mDataBinding.ivShoot.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        mRecordTime = 0;
        getPermission();
    }

    /**
     * Public bridge to the private widthMatches for code outside this class.
     */
    public static boolean callWidthMatches(int width, Size size) {
        return widthMatches(width, size);
    }

    public static Handler getHandler(ShootImportActivity activity) {
        return activity.mHandler;
    }

    public static int getRecordTime(ShootImportActivity activity) {
        return activity.mRecordTime;
    }

    public static Runnable getUpdateRecordTimeTask(ShootImportActivity activity) {
        return activity.mUpdateRecordTimeTask;
    }

    public static void setRecordTime(ShootImportActivity activity, int recordTime) {
        activity.mRecordTime = recordTime;
    }

    public static void callInitCameraView(ShootImportActivity activity) {
        activity.initCameraView();
    }

    public static void callStartRecordTime(ShootImportActivity activity) {
        activity.startRecordTime();
    }

    public static void callStopRecordTime(ShootImportActivity activity) {
        activity.stopRecordTime();
    }

    private void getPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA
                , Manifest.permission.RECORD_AUDIO};
        StkPermissionHelper.permission(permissions)
                .reqPermissionDesc(getString(2131755245))
                .callback(new ShootPermissionCallback(this)).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);
        // maxArea caps candidates at the screen's pixel count, so 1080 by 2340 allows at most
        // 2,527,200 pixels. Because of the and, a size must pass both this cap and the width
        // filter.
        SizeSelector area = SizeSelectors.maxArea(screenWidth * screenHeight);
        SizeSelector width = SizeSelectors.withFilter(new SizeFilter(screenWidth, 2));
        SizeSelector result = SizeSelectors.and(area, width);
        mDataBinding.cameraView.setPictureSize(result);

        mDataBinding.cameraView.addCameraListener(new RecordCameraListener(this, 2));
    }

    /**
     * Exact match on width only; height is not checked.
     */
    private static boolean widthMatches(int width, Size size) {
        return size.getWidth() == width;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.iv_shoot:
                startShoot();
                break;
            case R.id.iv_overturn:
                reversalLens();
                break;
        }
    }

    private void startShoot() {
        // The same button stops a recording in progress and starts a new one otherwise.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            String videoFilePath = WorkPathUtil.generateVideoFilePath(null);
            // If no path can be generated, the tap does nothing.
            if (videoFilePath != null) {
                mDataBinding.cameraView.takeVideoSnapshot(new File(videoFilePath));
            }
        }
    }

    private void reversalLens() {
        // Any facing other than back switches to back.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void startRecordTime() {
        // Removing first leaves at most one pending tick, so repeated starts do not stack; the
        // first tick comes one second later.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }
}
