/*
 * Keeps rebind bookkeeping for a layout binding with a VideoView, a SeekBar and six other views,
 * binding no data to any of them. One long flag is the whole state: invalidateAll sets it to 1 and
 * calls requestRebind, executeBindings clears it, and hasPendingBindings tests it. setVariable and
 * onFieldChange ignore their arguments.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityShootResultBindingImpl extends ActivityShootResultBinding {

    /**
     * Eight keys map to 1 through 8 in put order; for example, get(2131298329) returns 3 and
     * get(2131297586) returns 8.
     */
    public static final android.util.SparseIntArray sShootResultViewIds;

    static {
        sShootResultViewIds = new android.util.SparseIntArray();
        sShootResultViewIds.put(2131296814, 1);
        sShootResultViewIds.put(2131296460, 2);
        sShootResultViewIds.put(2131298329, 3);
        sShootResultViewIds.put(2131296818, 4);
        sShootResultViewIds.put(2131298186, 5);
        sShootResultViewIds.put(2131298189, 6);
        sShootResultViewIds.put(2131297817, 7);
        sShootResultViewIds.put(2131297586, 8);
    }

    public long mShootResultDirtyFlags;

    public ActivityShootResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            ImageView ivPlay, StkLinearLayout llSave,
            SeekBar seekBar, TextView tvCurrentTime,
            TextView tvTotalTime, VideoView videoView) {
        // Passes the root and eight views straight through in this order. Reordering the
        // same-typed TextView arguments would compile but would swap them in the superclass.
        super(bindingComponent, root, container, ivBack, ivPlay, llSave, seekBar,
              tvCurrentTime, tvTotalTime, videoView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view property is set here, so a rebind changes nothing
            // visible.
            mShootResultDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mShootResultDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mShootResultDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no observed field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
