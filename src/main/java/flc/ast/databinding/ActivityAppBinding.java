/*
 * Typed holder for the views of the app list screen: a container, a back icon, the list, an
 * empty-list label and a record label. Each view is passed in once and kept in a final public
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAppBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkRecycleView rvApp;
    public final TextView noDataView;
    public final TextView tvRecord;

    public ActivityAppBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkRecycleView rvApp, TextView noDataView, TextView tvRecord) {
        // With 0 observed local fields, this binding only holds view references and updates
        // nothing by itself.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.rvApp = rvApp;
        this.noDataView = noDataView;
        this.tvRecord = tvRecord;
    }
}
