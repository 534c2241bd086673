/*
 * Holds a single dirty flag for a binding whose views include a VideoView. invalidateAll marks the
 * flag 1 and requests a rebind, hasPendingBindings reads it, and executeBindings zeroes it without
 * setting any view property. Variables and observed fields are ignored, so the flag changes only
 * through these calls.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityLookVideoBindingImpl extends ActivityLookVideoBinding {

    /**
     * Six keys map to 1 through 6 in put order; for example, 2131296460 maps to 2, and any key
     * that is not listed reads back as 0.
     */
    public static final android.util.SparseIntArray sLookVideoViewIds;

    static {
        sLookVideoViewIds = new android.util.SparseIntArray();
        sLookVideoViewIds.put(2131296787, 1);
        sLookVideoViewIds.put(2131296460, 2);
        sLookVideoViewIds.put(2131298329, 3);
        sLookVideoViewIds.put(2131296788, 4);
        sLookVideoViewIds.put(2131298127, 5);
        sLookVideoViewIds.put(2131298126, 6);
    }

    public long mLookVideoDirtyFlags;

    public ActivityLookVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container, ImageView ivBack,
            ImageView ivPlay, TextView tvDelete, TextView tvShare,
            VideoView videoView) {
        // Arguments reach the superclass constructor in the order they arrive, so both signatures
        // must list the views identically.
        super(bindingComponent, root, container, ivBack, ivPlay, tvDelete, tvShare, videoView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mLookVideoDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mLookVideoDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mLookVideoDirtyFlags = 1L;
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
