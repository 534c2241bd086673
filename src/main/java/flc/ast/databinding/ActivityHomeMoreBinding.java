/*
 * Typed holder for the views of the more list screen, each stored once in a final public field.
 * The list sits next to a SmartRefreshLayout, and both are reached through BaseAc's mDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeMoreBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    /**
     * Typed as SmartRefreshLayout, so a screen can call its refresh and load-more methods without
     * a cast.
     */
    public final SmartRefreshLayout refreshLayout;
    public final StkRecycleView rvMoreList;
    public final TextView tvTitle;

    public ActivityHomeMoreBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, SmartRefreshLayout refreshLayout, StkRecycleView rvMoreList, TextView tvTitle) {
        // Passing 0 local fields means this binding observes no data objects.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvMoreList = rvMoreList;
        this.tvTitle = tvTitle;
    }
}
