/*
 * Holds one dirty flag for a binding whose views include a CameraView and four others.
 * invalidateAll sets the flag to 1 and calls requestRebind, and executeBindings zeroes it without
 * writing to any view. hasPendingBindings is true only in between, and setVariable and
 * onFieldChange leave the flag untouched.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

public class ActivityShootImportBindingImpl extends ActivityShootImportBinding {

    /**
     * Keys map to their put position 1 to 5, so get(2131296412) returns 3 and an unlisted key
     * returns 0.
     */
    public static final android.util.SparseIntArray sShootImportViewIds;

    static {
        sShootImportViewIds = new android.util.SparseIntArray();
        sShootImportViewIds.put(2131296811, 1);
        sShootImportViewIds.put(2131296812, 2);
        sShootImportViewIds.put(2131296412, 3);
        sShootImportViewIds.put(2131298171, 4);
        sShootImportViewIds.put(2131296813, 5);
    }

    public long mShootImportDirtyFlags;

    /**
     * Unlike most sibling bindings here, this constructor receives no StkEvent1Container; the
     * CameraView comes directly after the root.
     */
    public ActivityShootImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, CameraView cameraView, ImageView ivBack,
            ImageView ivOverturn, ImageView ivShoot, TextView tvRecordTime) {
        super(bindingComponent, root, cameraView, ivBack, ivOverturn, ivShoot, tvRecordTime);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mShootImportDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; in this class the only nonzero value written is
            // 1.
            if (mShootImportDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mShootImportDirtyFlags = 1L;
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
