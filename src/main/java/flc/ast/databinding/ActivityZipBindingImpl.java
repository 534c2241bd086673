/*
 * Stores one dirty flag for a layout binding with no variables. invalidateAll sets the flag to 1
 * and requests a rebind, executeBindings resets it to 0 without writing any view, and
 * hasPendingBindings reports whether it is set. The constructor passes its views to the superclass
 * as received.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityZipBindingImpl extends ActivityZipBinding {

    /**
     * Five keys map to positions 1 through 5 in put order; for example, get(2131297803) returns 4.
     */
    public static final android.util.SparseIntArray sZipViewIds;

    static {
        sZipViewIds = new android.util.SparseIntArray();
        sZipViewIds.put(2131296820, 1);
        sZipViewIds.put(2131298196, 2);
        sZipViewIds.put(2131296460, 3);
        sZipViewIds.put(2131297803, 4);
        sZipViewIds.put(2131298195, 5);
    }

    public long mZipDirtyFlags;

    public ActivityZipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkRecycleView rvZip, TextView tvNoData, TextView tvRecord) {
        super(bindingComponent, root, container, ivBack, rvZip, tvNoData, tvRecord);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mZipDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mZipDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mZipDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value but stores nothing, so the dirty flag is unaffected by
        // variables.
        return true;
    }
}
