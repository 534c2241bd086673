/*
 * Holds final references to a location list screen: a container, a back image, an edit menu
 * layout, the location list, cancel, delete, edit and move labels, and an empty-state label.
 * Compared with the picture and video list bindings, it has a move label where those have share.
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

public abstract class ActivityPlayLocationBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkLinearLayout llEditMenu;
    public final StkRecycleView rvLocation;
    public final TextView tvCancel;
    public final TextView tvDelete;
    public final TextView tvEdit;
    public final TextView tvMove;
    public final TextView tvNoData;

    /**
     * Five TextView parameters come in a row, so argument order alone decides which label lands in
     * which field.
     */
    public ActivityPlayLocationBinding(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView ivBack, StkLinearLayout llEditMenu, StkRecycleView rvLocation,
            TextView tvCancel, TextView tvDelete, TextView tvEdit, TextView tvMove, TextView tvNoData) {
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.llEditMenu = llEditMenu;
        this.rvLocation = rvLocation;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvMove = tvMove;
        this.tvNoData = tvNoData;
    }
}
