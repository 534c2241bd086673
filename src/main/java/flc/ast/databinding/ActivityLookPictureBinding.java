/*
 * Holds final references to a picture viewing screen: a container, a back image, the image that
 * shows the picture, and delete and share labels, stored as a concrete subclass passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityLookPictureBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivShow;
    public final TextView tvDelete;
    public final TextView tvShare;

    public ActivityLookPictureBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivShow, TextView tvDelete, TextView tvShare) {
        // The Object cast resolves the super constructor overload, and 0 means no observable
        // fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivShow = ivShow;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
    }
}
