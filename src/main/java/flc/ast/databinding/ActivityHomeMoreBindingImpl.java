/*
 * Binding with no data expressions whose five views, including a SmartRefreshLayout, come in
 * through the constructor; mDirtyFlags is the only state, raised by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings, each under the lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityHomeMoreBindingImpl extends ActivityHomeMoreBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Five entries with indexes 1 to 5, put in once when the class loads.
        sViewsWithIds.put(2131296770, 1);
        sViewsWithIds.put(2131298109, 2);
        sViewsWithIds.put(2131296460, 3);
        sViewsWithIds.put(2131297745, 4);
        sViewsWithIds.put(2131297798, 5);
    }

    /**
     * With no expressions to evaluate, running the bindings simply resets the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * The flag is read inside the same lock its writers take, so a value set by another thread is
     * seen.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: the flag becomes 1, hasPendingBindings reports true, and the requested rebind
     * brings it back to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are watched, so no change marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId and keeps nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the root and the five resolved views to ActivityHomeMoreBinding.
     */
    public ActivityHomeMoreBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, SmartRefreshLayout refreshLayout, StkRecycleView rvMoreList, TextView tvTitle) {
        super(bindingComponent, root, container, ivBack, refreshLayout, rvMoreList, tvTitle);
    }
}
