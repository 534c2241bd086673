// Stand-in for androidx.databinding.DataBinderMapper: maps a layout to the binding class generated for it.
package androidx.databinding;

import android.view.View;

/**
 * The library's mapper also declares an array form of getDataBinder, convertBrIdToString and
 * collectDependencies. This stub has only these two methods.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a binding root's tag ("layout/<name>_0"), 0 when the tag is not a binding layout. */
    public abstract int getLayoutId(String tag);
}
