/*
 * Binding that carries no data: its eight views, including an EditText and a StkLinearLayout,
 * arrive resolved through the constructor, and its only state is mDirtyFlags, which invalidateAll
 * raises, executeBindings lowers and hasPendingBindings reads, all under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Eight entries with indexes 1 through 8, each used once, filled when the class loads.
        sViewsWithIds.put(2131296776, 1);
        sViewsWithIds.put(2131296780, 2);
        sViewsWithIds.put(2131296539, 3);
        sViewsWithIds.put(2131296777, 4);
        sViewsWithIds.put(2131296460, 5);
        sViewsWithIds.put(2131297561, 6);
        sViewsWithIds.put(2131297802, 7);
        sViewsWithIds.put(2131296779, 8);
    }

    /**
     * With no expressions to evaluate, a rebind just resets the flag, and hasPendingBindings then
     * returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reads the flag under the lock its writers hold, so a value set on another thread is visible.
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
     * Example: the flag goes to 1, a pending check returns true, and the requested rebind runs
     * executeBindings, which sets it back to 0.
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
     * Accepts any variableId and stores nothing, so setting a variable leaves the views unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the root and the eight resolved views to ActivityHomeSearchBinding unchanged.
     */
    public ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, EditText etSearch, ImageView ivBack, ImageView ivClear,
            ImageView noDataView, ImageView ivSearch, StkLinearLayout resultLayout, StkRecycleView rvSearchList) {
        super(bindingComponent, root, container, etSearch, ivBack, ivClear, noDataView, ivSearch, resultLayout,
                rvSearchList);
    }
}
