/*
 * Concrete binding for ActivityAppRecordBinding that binds no data; it only keeps mDirtyFlags,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings tests, each inside a
 * lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityAppRecordBindingImpl extends ActivityAppRecordBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Four entries, indexes 1 through 4, put in once when the class loads.
        sViewsWithIds.put(2131296748, 1);
        sViewsWithIds.put(2131296460, 2);
        sViewsWithIds.put(2131297791, 3);
        sViewsWithIds.put(2131298021, 4);
    }

    /**
     * With nothing to bind, a rebind just returns the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reports true only while a rebind requested by invalidateAll has not yet run.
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
     * Raising the flag first means hasPendingBindings already sees 1 once the rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Ignores all field change notifications.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The superclass keeps these four views in its public fields.
     */
    public ActivityAppRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView ivBack, StkRecycleView rvRecord, TextView noDataView) {
        super(bindingComponent, root, container, ivBack, rvRecord, noDataView);
    }
}
