/*
 * Data-free binding that takes its five views already resolved through the constructor; the only
 * state, mDirtyFlags, is set by invalidateAll, cleared by executeBindings and checked by
 * hasPendingBindings, each inside a lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityHomeRecordBindingImpl extends ActivityHomeRecordBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Five entries with indexes 1 through 5, filled once when the class loads.
        sViewsWithIds.put(2131296772, 1);
        sViewsWithIds.put(2131298110, 2);
        sViewsWithIds.put(2131296460, 3);
        sViewsWithIds.put(2131297800, 4);
        sViewsWithIds.put(2131296774, 5);
    }

    /**
     * Nothing is bound, so a rebind only clears the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * True only while a rebind requested by invalidateAll has not yet run.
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
     * The flag is raised before requestRebind so a pending check made in between sees 1.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * All field change notifications are ignored, since no observable fields are tracked.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for every variableId without keeping the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the root and all five views to ActivityHomeRecordBinding in the same order.
     */
    public ActivityHomeRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView ivBack, ImageView ivNoData, StkRecycleView rvRecordList,
            TextView tvClear) {
        super(bindingComponent, root, container, ivBack, ivNoData, rvRecordList, tvClear);
    }
}
