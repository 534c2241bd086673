/*
 * Holds final references to a camera capture screen: a CameraView from the otaliastudios library,
 * the ivBack, ivOverturn and ivShoot images, and a recording time label, with no container view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityShootImportBinding extends ViewDataBinding {
    public final CameraView cameraView;
    public final ImageView ivBack;
    public final ImageView ivOverturn;
    public final ImageView ivShoot;
    public final TextView tvRecordTime;

    public ActivityShootImportBinding(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            ImageView ivBack, ImageView ivOverturn, ImageView ivShoot, TextView tvRecordTime) {
        // The Object cast chooses the super constructor overload, and 0 means no observable local
        // fields.
        super((Object) bindingComponent, root, 0);
        this.cameraView = cameraView;
        this.ivBack = ivBack;
        this.ivOverturn = ivOverturn;
        this.ivShoot = ivShoot;
        this.tvRecordTime = tvRecordTime;
    }
}
