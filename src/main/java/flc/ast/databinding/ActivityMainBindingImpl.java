/*
 * Concrete main-screen binding whose only state is a dirty flag. invalidateAll sets the flag to 1
 * and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * clears it without touching any view. Within this class only invalidateAll marks the flag dirty,
 * since setVariable stores nothing and onFieldChange returns false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding with no variables that holds the fragment container and the three tab labels.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Indexes start at 1 and follow constructor order, from flContainer at 1 to tvTabPlay at
        // 4.
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.tvTabFile, 2);
        sViewsWithIds.put(R.id.tvTabHome, 3);
        sViewsWithIds.put(R.id.tvTabPlay, 4);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flContainer,
            TextView tvTabFile, TextView tvTabHome, TextView tvTabPlay) {
        super(bindingComponent, root, flContainer, tvTabFile, tvTabHome, tvTabPlay);
    }

    @Override
    public final void executeBindings() {
        // Uses the same lock as invalidateAll, so a set and a clear never interleave: the flag
        // goes from 1 to 0, and hasPendingBindings then returns false.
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
