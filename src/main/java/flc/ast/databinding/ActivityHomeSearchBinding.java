/*
 * Holds final references to a search screen's views: the query field, the back, clear and search
 * images, an empty-state image, the result layout and its list. A concrete subclass passes every
 * view to the constructor, which only stores them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final EditText etSearch;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final ImageView noDataView;
    public final ImageView ivSearch;
    public final StkLinearLayout resultLayout;
    public final StkRecycleView rvSearchList;

    public ActivityHomeSearchBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            EditText etSearch, ImageView ivBack, ImageView ivClear, ImageView noDataView, ImageView ivSearch,
            StkLinearLayout resultLayout, StkRecycleView rvSearchList) {
        // The cast to Object selects the super constructor overload, and 0 registers no observable
        // local fields for the base class to track.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.noDataView = noDataView;
        this.ivSearch = ivSearch;
        this.resultLayout = resultLayout;
        this.rvSearchList = rvSearchList;
    }
}
