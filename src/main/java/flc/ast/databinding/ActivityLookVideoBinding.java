/*
 * Holds final references to a video viewing screen: a container, back and play images, delete and
 * share labels and a VideoView, all passed in by a concrete subclass and kept unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityLookVideoBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    public final TextView tvDelete;
    public final TextView tvShare;
    public final VideoView videoView;

    public ActivityLookVideoBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivPlay, TextView tvDelete, TextView tvShare, VideoView videoView) {
        // The cast to Object selects the ViewDataBinding constructor overload, and 0 is the count
        // of observable local fields it tracks.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
        this.videoView = videoView;
    }
}
