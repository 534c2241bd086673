/*
 * Binds no data to its layout. Its only state is one dirty-flag long, which invalidateAll sets to
 * 1 before calling requestRebind, executeBindings clears, and hasPendingBindings reads. Each view
 * argument goes to the superclass unchanged, and setVariable and onFieldChange ignore their
 * inputs.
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

public class ActivityMusicBindingImpl extends ActivityMusicBinding {

    /**
     * Keys map to positions 1 to 8 in put order; for example, get(2131298134) returns 7, and a key
     * that is not listed returns 0.
     */
    public static final android.util.SparseIntArray sMusicViewIds;

    static {
        sMusicViewIds = new android.util.SparseIntArray();
        sMusicViewIds.put(2131296790, 1);
        sMusicViewIds.put(2131298129, 2);
        sMusicViewIds.put(2131296460, 3);
        sMusicViewIds.put(2131297799, 4);
        sMusicViewIds.put(2131298133, 5);
        sMusicViewIds.put(2131297564, 6);
        sMusicViewIds.put(2131298134, 7);
        sMusicViewIds.put(2131298128, 8);
    }

    public long mMusicDirtyFlags;

    public ActivityMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkLinearLayout llEditMenu, StkRecycleView rvMusic, TextView tvDelete,
            TextView tvEdit, TextView noDataView, TextView tvShare) {
        super(bindingComponent, root, container, ivBack, llEditMenu, rvMusic, tvDelete, tvEdit, noDataView, tvShare);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this method does, and no view is touched. After it runs,
            // hasPendingBindings returns false until the next invalidateAll.
            mMusicDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mMusicDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mMusicDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field id means an observed change never raises the dirty flag.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
