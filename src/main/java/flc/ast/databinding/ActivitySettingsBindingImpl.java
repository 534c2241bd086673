/*
 * Concrete settings binding whose only state is a dirty flag. invalidateAll sets the flag to 1 and
 * asks for a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets
 * it to 0 without updating any view; all three take the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Binding with no variables that holds the back image and the about list.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Indexes follow constructor order starting at 1: ivSettingsBack is 1 and rvSettingsAbout
        // is 2.
        sViewsWithIds.put(R.id.ivSettingsBack, 1);
        sViewsWithIds.put(R.id.rvSettingsAbout, 2);
    }

    public ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivSettingsBack,
            StkRecycleView rvSettingsAbout) {
        super(bindingComponent, root, ivSettingsBack, rvSettingsAbout);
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
        // No observed fields exist, so every change is reported as not needing a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id while storing nothing.
        return true;
    }
}
