/*
 * Holds final references to an album selection screen: a container, a back image, the album list,
 * an empty-state label and a confirm label, all stored as a concrete subclass passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelAlbumBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkRecycleView rvAlbum;
    public final TextView tvNoData;
    public final TextView tvConfirm;

    public ActivitySelAlbumBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkRecycleView rvAlbum, TextView tvNoData, TextView tvConfirm) {
        // The Object cast selects the super constructor overload, and 0 observable local fields
        // are registered.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.rvAlbum = rvAlbum;
        this.tvNoData = tvNoData;
        this.tvConfirm = tvConfirm;
    }
}
