/*
 * Holds final references to an audio viewing screen: two event containers, a disc image, back and
 * play images, a seek bar, and text labels for current time, name, total time and size. The
 * constructor only stores the views it is given, in the same order in which the fields are
 * declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityLookMusicBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final StkEvent5Container event5Container;
    public final ImageView ivDisc;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvName;
    public final TextView tvTotalTime;
    public final TextView tvSize;

    public ActivityLookMusicBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            StkEvent5Container event5Container, ImageView ivDisc, ImageView ivBack, ImageView ivPlay,
            SeekBar seekBar, TextView tvCurrentTime, TextView tvName, TextView tvTotalTime, TextView tvSize) {
        // Passes 0 as the local field count, so this binding observes no fields; the cast to
        // Object chooses that super constructor overload.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.event5Container = event5Container;
        this.ivDisc = ivDisc;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvName = tvName;
        this.tvTotalTime = tvTotalTime;
        this.tvSize = tvSize;
    }
}
