/*
 * Relays CameraView events to ShootImportActivity, acting only when index is 2. When recording
 * starts it zeroes the record time and starts the timer, when recording ends it stops the timer,
 * and when the video is taken it stores the file path in a static field of ShootResultActivity and
 * then opens that screen.
 */
package camera;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;

import flc.ast.activity.ShootImportActivity;
import flc.ast.activity.ShootResultActivity;

/**
 * Camera events of the recording screen (index 2): the timer runs while recording, and the
 * finished video opens in the result screen.
 */
public final class RecordCameraListener extends CameraListener {
    public final ShootImportActivity activity;
    public final int index;

    public RecordCameraListener(ShootImportActivity shootImportActivity, int index) {
        this.activity = shootImportActivity;
        this.index = index;
    }

    @Override
    public final void onVideoRecordingStart() {
        // Other indexes leave the timer untouched.
        switch (this.index) {
            case 2:
                // Each recording counts from zero.
                ShootImportActivity.setRecordTime(this.activity, 0);
                ShootImportActivity.callStartRecordTime(this.activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoRecordingEnd() {
        switch (this.index) {
            case 2:
                ShootImportActivity.callStopRecordTime(this.activity);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoTaken(@NonNull VideoResult result) {
        switch (this.index) {
            case 2:
                // The path is handed over through a static field rather than the intent, so it is
                // set before the screen starts; each new recording overwrites it.
                ShootResultActivity.videoPath = result.getFile().getPath();
                this.activity.startActivity(ShootResultActivity.class);
                return;
            default:
                return;
        }
    }
}
