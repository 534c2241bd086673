/*
 * Binding that carries no data: eight views arrive resolved through the constructor, and the one
 * piece of state, mDirtyFlags, moves between 1 and 0 as invalidateAll and executeBindings run,
 * while hasPendingBindings reads it, all three inside a lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Eight entries with indexes 1 through 8, filled once at class load.
        sViewsWithIds.put(2131296756, 1);
        sViewsWithIds.put(2131298080, 2);
        sViewsWithIds.put(2131296460, 3);
        sViewsWithIds.put(2131297793, 4);
        sViewsWithIds.put(2131298084, 5);
        sViewsWithIds.put(2131297552, 6);
        sViewsWithIds.put(2131298085, 7);
        sViewsWithIds.put(2131298079, 8);
    }

    /**
     * No expressions exist, so a rebind just clears the flag; afterward hasPendingBindings returns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reads the flag under the lock its writers hold, so a value set on another thread is visible
     * here.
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
     * Example: the flag becomes 1, a pending check now returns true, and the rebind asked for
     * below resets it to 0 when it runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are watched, so no change can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every variableId but keeps nothing, so the views never change through it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the root and all eight views to ActivityDocumentBinding in the same order.
     */
    public ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkLinearLayout llEditMenu, StkRecycleView rvDocument, TextView tvDelete,
            TextView tvEdit, TextView noDataView, TextView tvShare) {
        super(bindingComponent, root, container, ivBack, llEditMenu, rvDocument, tvDelete, tvEdit, noDataView,
                tvShare);
    }
}
