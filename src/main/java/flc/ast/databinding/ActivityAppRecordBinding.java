/*
 * Abstract binding base that keeps the four views passed to its constructor in public final fields
 * for subclasses and callers to use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAppRecordBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkRecycleView rvRecord;
    public final TextView noDataView;

    public ActivityAppRecordBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkRecycleView rvRecord, TextView noDataView) {
        // The Object cast selects the ViewDataBinding constructor overload taking Object; the 0
        // declares no observable local fields, matching a subclass whose onFieldChange returns
        // false.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.rvRecord = rvRecord;
        this.noDataView = noDataView;
    }
}
