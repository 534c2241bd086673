/*
 * Provides rebind bookkeeping for a layout binding with a root and eighteen views, including a
 * CircularProgressView and several counters, without binding data to them. Its single dirty-flag
 * long is set to 1 by invalidateAll, which then calls requestRebind, is cleared by
 * executeBindings, and is read by hasPendingBindings. setVariable and onFieldChange ignore their
 * inputs, so the flag moves only through those calls.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.CircularProgressView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    /**
     * Eighteen keys map to 1 through 18 in put order. Here 2131296460 comes first and maps to 1,
     * and 2131296461 maps to 18; a key that is not listed gives 0.
     */
    public static final android.util.SparseIntArray sFileViewIds;

    static {
        sFileViewIds = new android.util.SparseIntArray();
        sFileViewIds.put(2131296460, 1);
        sFileViewIds.put(2131297816, 2);
        sFileViewIds.put(2131298178, 3);
        sFileViewIds.put(2131298177, 4);
        sFileViewIds.put(2131298176, 5);
        sFileViewIds.put(2131297557, 6);
        sFileViewIds.put(2131298092, 7);
        sFileViewIds.put(2131297558, 8);
        sFileViewIds.put(2131298095, 9);
        sFileViewIds.put(2131297556, 10);
        sFileViewIds.put(2131298090, 11);
        sFileViewIds.put(2131297555, 12);
        sFileViewIds.put(2131298089, 13);
        sFileViewIds.put(2131297559, 14);
        sFileViewIds.put(2131298096, 15);
        sFileViewIds.put(2131297554, 16);
        sFileViewIds.put(2131298088, 17);
        sFileViewIds.put(2131296461, 18);
    }

    /**
     * 0 means nothing is pending; invalidateAll writes 1, and executeBindings writes 0 back.
     */
    public long mFileDirtyFlags;

    public FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, StkLinearLayout llApp,
            StkLinearLayout llDocument, StkLinearLayout llMusic,
            StkLinearLayout llPicture, StkLinearLayout llVideo,
            StkLinearLayout llZip, CircularProgressView storageProgress,
            TextView tvAppNum, TextView tvDocNum,
            TextView tvMusicNum, TextView tvPictureNum,
            TextView tvVideoNum, TextView tvZipNum,
            TextView tvPercent, TextView tvTotalSize,
            TextView tvUsedSize) {
        // Each of the eighteen views follows the root in parameter order. Swapping two arguments
        // of the same type, such as two TextView counters, would compile but would misassign them
        // in the superclass.
        super(bindingComponent, root, event1Container, event5Container, llApp, llDocument, llMusic, llPicture, llVideo,
              llZip, storageProgress, tvAppNum, tvDocNum, tvMusicNum, tvPictureNum, tvVideoNum, tvZipNum,
              tvPercent, tvTotalSize, tvUsedSize);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mFileDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mFileDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is raised under the lock first, so hasPendingBindings reports true as soon
            // as the rebind is requested.
            mFileDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change ever marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
