/*
 * Holds final references to an audio list screen: a container, a back image, an edit menu layout,
 * the music list, delete, edit and share labels, and a text empty-state view. The constructor
 * stores each view once, and because the fields are final they cannot be swapped after
 * construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMusicBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkLinearLayout llEditMenu;
    public final StkRecycleView rvMusic;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView noDataView;
    public final TextView tvShare;

    public ActivityMusicBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkLinearLayout llEditMenu, StkRecycleView rvMusic, TextView tvDelete, TextView tvEdit,
            TextView noDataView, TextView tvShare) {
        // The Object cast picks the super constructor overload, and 0 means no observable local
        // fields are registered.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.llEditMenu = llEditMenu;
        this.rvMusic = rvMusic;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.noDataView = noDataView;
        this.tvShare = tvShare;
    }
}
