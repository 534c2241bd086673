/*
 * Holds final references to an archive list screen: a container, a back image, the zip list, an
 * empty-state label and a record label, all stored as a concrete subclass passes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityZipBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final StkRecycleView rvZip;
    public final TextView tvNoData;
    public final TextView tvRecord;

    public ActivityZipBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkRecycleView rvZip, TextView tvNoData, TextView tvRecord) {
        // The Object cast picks the super constructor overload, and 0 registers no observable
        // fields.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.rvZip = rvZip;
        this.tvNoData = tvNoData;
        this.tvRecord = tvRecord;
    }
}
