/*
 * Backs a layout binding that carries no variables with a single dirty flag and the view
 * references its constructor receives. invalidateAll sets the flag to 1 and calls requestRebind,
 * and executeBindings puts it back to 0 without updating any view. hasPendingBindings therefore
 * reports true only between those two calls.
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

public class ActivityPictureBindingImpl extends ActivityPictureBinding {

    /**
     * Nine keys, each mapped to its 1-based put position: get(2131296799) returns 1 and
     * get(2131298143) returns 9.
     */
    public static final android.util.SparseIntArray sPictureViewIds;

    static {
        sPictureViewIds = new android.util.SparseIntArray();
        sPictureViewIds.put(2131296799, 1);
        sPictureViewIds.put(2131298144, 2);
        sPictureViewIds.put(2131296460, 3);
        sPictureViewIds.put(2131297788, 4);
        sPictureViewIds.put(2131298145, 5);
        sPictureViewIds.put(2131297572, 6);
        sPictureViewIds.put(2131298142, 7);
        sPictureViewIds.put(2131298146, 8);
        sPictureViewIds.put(2131298143, 9);
    }

    public long mPictureDirtyFlags;

    public ActivityPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            StkLinearLayout llEditMenu, StkRecycleView rvPicture, TextView tvCancel,
            TextView tvDelete, TextView tvEdit, TextView tvNoData,
            TextView tvShare) {
        // Eleven arguments pass through in declaration order, so the superclass constructor must
        // take them in this same sequence.
        super(bindingComponent, root, container, ivBack, llEditMenu, rvPicture, tvCancel, tvDelete, tvEdit, tvNoData,
              tvShare);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mPictureDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read happens under the lock that guards every write, so a flag set on another thread
        // is seen here.
        synchronized (this) {
            if (mPictureDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mPictureDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value while storing neither, so setting a variable never
        // changes the dirty flag.
        return true;
    }
}
