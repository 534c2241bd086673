/*
 * Holds final references to a video playback and format screen, which has the most views in this
 * package: two event containers, back and play images, six linear layouts, a seek bar, seven text
 * labels and a VideoView. The constructor takes nineteen views after root, in the same order as
 * the fields, and assigns each one unchanged.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityPlayFormatBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final StkEvent5Container event5Container;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    public final StkLinearLayout llFormatConversion;
    /**
     * llFbl, llMl and llZl each have a same-suffixed TextView declared below (tvFbl, tvMl, tvZl);
     * keep these pairs in step when adding or renaming views.
     */
    public final StkLinearLayout llFbl;
    public final StkLinearLayout llNewFormat;
    public final StkLinearLayout llMl;
    public final StkLinearLayout llRename;
    public final StkLinearLayout llZl;
    public final SeekBar seekBar;
    public final TextView tvFbl;
    public final TextView tvFormat;
    public final TextView tvMl;
    public final TextView tvName;
    public final TextView tvZl;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;

    /**
     * A caller must pass the nineteen view arguments after root in this exact order. Several share
     * a type, so a swapped pair such as llFbl and llMl would still compile but would store each
     * layout in the other's field.
     */
    public ActivityPlayFormatBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            StkEvent5Container event5Container, ImageView ivBack, ImageView ivPlay,
            StkLinearLayout llFormatConversion, StkLinearLayout llFbl, StkLinearLayout llNewFormat,
            StkLinearLayout llMl, StkLinearLayout llRename, StkLinearLayout llZl, SeekBar seekBar, TextView tvFbl,
            TextView tvFormat, TextView tvMl, TextView tvName, TextView tvZl, TextView tvCurrentTime,
            TextView tvTotalTime, VideoView videoView) {
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.event5Container = event5Container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.llFormatConversion = llFormatConversion;
        this.llFbl = llFbl;
        this.llNewFormat = llNewFormat;
        this.llMl = llMl;
        this.llRename = llRename;
        this.llZl = llZl;
        this.seekBar = seekBar;
        this.tvFbl = tvFbl;
        this.tvFormat = tvFormat;
        this.tvMl = tvMl;
        this.tvName = tvName;
        this.tvZl = tvZl;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
    }
}
