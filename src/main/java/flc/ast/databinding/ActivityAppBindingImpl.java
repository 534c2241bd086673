/*
 * Data-free binding whose five views come in through the constructor; mDirtyFlags is its only
 * state, raised by invalidateAll, cleared by executeBindings and read by hasPendingBindings, all
 * under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityAppBindingImpl extends ActivityAppBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Five entries with indexes 1 to 5, loaded once with the class.
        sViewsWithIds.put(2131296746, 1);
        sViewsWithIds.put(2131298017, 2);
        sViewsWithIds.put(2131296460, 3);
        sViewsWithIds.put(2131297790, 4);
        sViewsWithIds.put(2131298016, 5);
    }

    /**
     * Nothing is bound, so running the bindings only resets the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * True only between an invalidateAll and the executeBindings that follows it.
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
     * The flag is set to 1 before requestRebind, so a pending check made in between already
     * reports true.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so every change notification is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variableId and keeps nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the resolved views straight through to ActivityAppBinding.
     */
    public ActivityAppBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, StkRecycleView rvApp, TextView noDataView, TextView tvRecord) {
        super(bindingComponent, root, container, ivBack, rvApp, noDataView, tvRecord);
    }
}
