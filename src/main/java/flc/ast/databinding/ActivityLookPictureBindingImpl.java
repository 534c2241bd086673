/*
 * Tracks whether a rebind is pending for a layout binding that has no variables, using one
 * dirty-flag field. invalidateAll sets the flag to 1 and calls requestRebind, executeBindings
 * resets it to 0 without touching any view, and hasPendingBindings reports whether it is nonzero.
 * The constructor forwards its views to the superclass unchanged.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityLookPictureBindingImpl extends ActivityLookPictureBinding {

    /**
     * Maps each listed key to its position in the put order, so get(2131296785) gives 1 and
     * get(2131298124) gives 5.
     */
    public static final android.util.SparseIntArray sLookPictureViewIds;

    static {
        sLookPictureViewIds = new android.util.SparseIntArray();
        sLookPictureViewIds.put(2131296785, 1);
        sLookPictureViewIds.put(2131296460, 2);
        sLookPictureViewIds.put(2131296786, 3);
        sLookPictureViewIds.put(2131298125, 4);
        sLookPictureViewIds.put(2131298124, 5);
    }

    public long mLookPictureDirtyFlags;

    public ActivityLookPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            ImageView ivShow, TextView tvDelete, TextView tvShare) {
        super(bindingComponent, root, container, ivBack, ivShow, tvDelete, tvShare);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mLookPictureDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mLookPictureDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the same lock the other methods use, so hasPendingBindings on
            // another thread sees true until executeBindings clears it.
            mLookPictureDirtyFlags = 1L;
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
