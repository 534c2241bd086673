/*
 * Keeps one dirty-flag long as the binding's only state, for a layout with no variables.
 * invalidateAll sets the flag to 1 and calls requestRebind, executeBindings clears it without
 * setting any view property, and hasPendingBindings returns whether it is nonzero. Field changes
 * and variables are ignored, and the constructor forwards its views unchanged.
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

public class ActivityZipRecordBindingImpl extends ActivityZipRecordBinding {

    /**
     * Eight keys map to 1 through 8 in put order; for example, get(2131297590) returns 6, and an
     * unlisted key gives 0.
     */
    public static final android.util.SparseIntArray sZipRecordViewIds;

    static {
        sZipRecordViewIds = new android.util.SparseIntArray();
        sZipRecordViewIds.put(2131296821, 1);
        sZipRecordViewIds.put(2131298198, 2);
        sZipRecordViewIds.put(2131296460, 3);
        sZipRecordViewIds.put(2131297804, 4);
        sZipRecordViewIds.put(2131298202, 5);
        sZipRecordViewIds.put(2131297590, 6);
        sZipRecordViewIds.put(2131298203, 7);
        sZipRecordViewIds.put(2131298197, 8);
    }

    public long mZipRecordDirtyFlags;

    public ActivityZipRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkLinearLayout llEditMenu, StkRecycleView rvZipRecord, TextView tvDelete,
            TextView tvEdit, TextView tvNoData, TextView tvShare) {
        // The root and nine views are forwarded in parameter order, which must match the
        // superclass constructor exactly.
        super(bindingComponent, root, container, ivBack, llEditMenu, rvZipRecord, tvDelete, tvEdit,
              tvNoData, tvShare);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mZipRecordDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the lock shared with invalidateAll and executeBindings, so a
            // write on another thread is visible here.
            if (mZipRecordDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mZipRecordDirtyFlags = 1L;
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
