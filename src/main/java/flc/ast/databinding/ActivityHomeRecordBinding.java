/*
 * Holds final references to the views of a record screen: a container, a back image, an
 * empty-state image, the record list and a clear label, all handed in by a concrete subclass.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeRecordBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivNoData;
    public final StkRecycleView rvRecordList;
    public final TextView tvClear;

    public ActivityHomeRecordBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivNoData, StkRecycleView rvRecordList, TextView tvClear) {
        // The Object cast picks the ViewDataBinding constructor overload taking Object, and 0
        // registers no observable local fields for the base class to track.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivNoData = ivNoData;
        this.rvRecordList = rvRecordList;
        this.tvClear = tvClear;
    }
}
