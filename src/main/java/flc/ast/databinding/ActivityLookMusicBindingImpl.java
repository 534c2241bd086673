/*
 * Binding with no data expressions whose ten views, including two event containers and a SeekBar,
 * come in already resolved through the constructor. Its only state is mDirtyFlags: invalidateAll
 * raises it and requests a rebind, executeBindings lowers it, and hasPendingBindings reads it,
 * each under the lock on this instance.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityLookMusicBindingImpl extends ActivityLookMusicBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Ten entries with indexes 1 through 10, none repeated, filled once at class load.
        sViewsWithIds.put(2131296783, 1);
        sViewsWithIds.put(2131296460, 2);
        sViewsWithIds.put(2131296782, 3);
        sViewsWithIds.put(2131298121, 4);
        sViewsWithIds.put(2131298123, 5);
        sViewsWithIds.put(2131298120, 6);
        sViewsWithIds.put(2131298122, 7);
        sViewsWithIds.put(2131296784, 8);
        sViewsWithIds.put(2131297814, 9);
        sViewsWithIds.put(2131296461, 10);
    }

    /**
     * There is nothing to bind, so running the bindings only clears the flag, and pending checks
     * report false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * The flag is read inside the same lock that invalidateAll and executeBindings take, so a
     * write from another thread is seen here.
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
     * Example: the flag becomes 1, hasPendingBindings returns true, and the requested rebind runs
     * executeBindings, bringing it back to 0.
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
     * Returns true for every variableId while keeping nothing, so views are untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Forwards the root and all ten views to ActivityLookMusicBinding in the same order.
     */
    public ActivityLookMusicBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, StkEvent5Container event5Container, ImageView ivDisc,
            ImageView ivBack, ImageView ivPlay, SeekBar seekBar, TextView tvCurrentTime, TextView tvName,
            TextView tvTotalTime, TextView tvSize) {
        super(bindingComponent, root, container, event5Container, ivDisc, ivBack, ivPlay, seekBar,
                tvCurrentTime, tvName, tvTotalTime, tvSize);
    }
}
