/*
 * Records whether a rebind is pending for a layout binding with no variables, using one dirty-flag
 * long. invalidateAll raises it to 1 and calls requestRebind, executeBindings drops it to 0
 * without updating any view, and hasPendingBindings reports it. The constructor passes its views
 * to the superclass unchanged.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelAlbumBindingImpl extends ActivitySelAlbumBinding {

    /**
     * Five keys map to 1 through 5 in put order; for example, get(2131297788) returns 4.
     */
    public static final android.util.SparseIntArray sSelAlbumViewIds;

    static {
        sSelAlbumViewIds = new android.util.SparseIntArray();
        sSelAlbumViewIds.put(2131296808, 1);
        sSelAlbumViewIds.put(2131298168, 2);
        sSelAlbumViewIds.put(2131296460, 3);
        sSelAlbumViewIds.put(2131297788, 4);
        sSelAlbumViewIds.put(2131298167, 5);
    }

    public long mSelAlbumDirtyFlags;

    public ActivitySelAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkRecycleView rvAlbum, TextView tvNoData, TextView tvConfirm) {
        super(bindingComponent, root, container, ivBack, rvAlbum, tvNoData, tvConfirm);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mSelAlbumDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mSelAlbumDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writing the flag inside the lock keeps it consistent with the locked read in
            // hasPendingBindings and the locked clear in executeBindings.
            mSelAlbumDirtyFlags = 1L;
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
