/*
 * Concrete home-page binding with no variables and one piece of state, a dirty flag guarded by the
 * instance lock. invalidateAll sets the flag to 1 and requests a rebind, and executeBindings later
 * resets it to 0 without updating any view, so within this class hasPendingBindings is true only
 * between those calls. setVariable and onFieldChange never change the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding with no variables that holds the home page's search field, entries and resource list.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Indexes 1 to 7 follow the order of the constructor's view arguments, from etHomeSearch
        // to rvHomeList.
        sViewsWithIds.put(R.id.etHomeSearch, 1);
        sViewsWithIds.put(R.id.ivHomeSearch, 2);
        sViewsWithIds.put(R.id.tvHomeMore1, 3);
        sViewsWithIds.put(R.id.tvHomeMore2, 4);
        sViewsWithIds.put(R.id.tvHomeRecord, 5);
        sViewsWithIds.put(R.id.tvHomeSettings, 6);
        sViewsWithIds.put(R.id.rvHomeList, 7);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, EditText etHomeSearch,
            ImageView ivHomeSearch, TextView tvHomeMore1, TextView tvHomeMore2, TextView tvHomeRecord,
            TextView tvHomeSettings, StkRecycleView rvHomeList) {
        // Hands the seven views to FragmentHomeBinding, which stores them in its final fields.
        super(bindingComponent, root, etHomeSearch, ivHomeSearch, tvHomeMore1, tvHomeMore2, tvHomeRecord,
                tvHomeSettings, rvHomeList);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is answered with false.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
