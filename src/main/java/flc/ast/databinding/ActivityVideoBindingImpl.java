/*
 * Tracks a single pending-rebind flag for a layout binding that declares no variables.
 * invalidateAll sets the flag to 1 and calls requestRebind, executeBindings sets it back to 0
 * without touching any view, and hasPendingBindings returns true only while it is nonzero. All
 * views given to the constructor go to the superclass unchanged.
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

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    /**
     * Nine keys are mapped to their 1-based put positions, so get(2131296817) returns 1 and
     * get(2131298184) returns 9; a key that is not listed gives 0.
     */
    public static final android.util.SparseIntArray sVideoViewIds;

    static {
        sVideoViewIds = new android.util.SparseIntArray();
        sVideoViewIds.put(2131296817, 1);
        sVideoViewIds.put(2131298187, 2);
        sVideoViewIds.put(2131296460, 3);
        sVideoViewIds.put(2131297788, 4);
        sVideoViewIds.put(2131298188, 5);
        sVideoViewIds.put(2131297588, 6);
        sVideoViewIds.put(2131298183, 7);
        sVideoViewIds.put(2131298190, 8);
        sVideoViewIds.put(2131298184, 9);
    }

    public long mVideoDirtyFlags;

    public ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkLinearLayout llEditMenu, StkRecycleView rvVideo, TextView tvCancel,
            TextView tvDelete, TextView tvEdit, TextView tvNoData,
            TextView tvShare) {
        // Eleven arguments are forwarded in declaration order, and the superclass constructor must
        // expect this exact sequence.
        super(bindingComponent, root, container, ivBack, llEditMenu, rvVideo, tvCancel, tvDelete, tvEdit, tvNoData,
              tvShare);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mVideoDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mVideoDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set inside the lock before requestRebind, so a concurrent hasPendingBindings
        // already sees true.
        synchronized (this) {
            mVideoDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
