/*
 * Gives a layout binding a pending-rebind state and nothing more: one dirty-flag long that
 * invalidateAll sets to 1, executeBindings clears, and hasPendingBindings tests. No view is
 * written during executeBindings, and variables and field changes are ignored, so the views passed
 * to the constructor only reach the superclass.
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

public class ActivityPlayLocationBindingImpl extends ActivityPlayLocationBinding {

    /**
     * Nine keys are each mapped to their put position, from 1 for 2131296802 to 9 for 2131298154;
     * a key that is not listed returns 0.
     */
    public static final android.util.SparseIntArray sPlayLocationViewIds;

    static {
        sPlayLocationViewIds = new android.util.SparseIntArray();
        sPlayLocationViewIds.put(2131296802, 1);
        sPlayLocationViewIds.put(2131298155, 2);
        sPlayLocationViewIds.put(2131296460, 3);
        sPlayLocationViewIds.put(2131297788, 4);
        sPlayLocationViewIds.put(2131298157, 5);
        sPlayLocationViewIds.put(2131297582, 6);
        sPlayLocationViewIds.put(2131298153, 7);
        sPlayLocationViewIds.put(2131298156, 8);
        sPlayLocationViewIds.put(2131298154, 9);
    }

    public long mPlayLocationDirtyFlags;

    public ActivityPlayLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkLinearLayout llEditMenu, StkRecycleView rvLocation, TextView tvCancel,
            TextView tvDelete, TextView tvEdit, TextView tvMove,
            TextView tvNoData) {
        // Every view is handed on in the order received; the superclass signature must match this
        // order argument for argument.
        super(bindingComponent, root, container, ivBack, llEditMenu, rvLocation, tvCancel, tvDelete, tvEdit, tvMove,
              tvNoData);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mPlayLocationDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mPlayLocationDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written before requestRebind runs, so hasPendingBindings already returns
            // true by the time any rebind is scheduled.
            mPlayLocationDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, including ones this layout never declares, and keeps no
        // reference to the value.
        return true;
    }
}
