/*
 * Holds final references to a result screen: a container, back and play images, a save layout, a
 * seek bar, current and total time labels, and a VideoView. The constructor only assigns the views
 * it receives, in the same order in which the fields are declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityShootResultBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    public final StkLinearLayout llSave;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    public ActivityShootResultBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivPlay, StkLinearLayout llSave, SeekBar seekBar, TextView tvCurrentTime,
            TextView tvTotalTime, VideoView videoView) {
        // The cast to Object resolves which super constructor runs, and 0 leaves the base class no
        // observable fields to track.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.llSave = llSave;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
