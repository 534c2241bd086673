/*
 * Keeps rebind state for a layout binding with a root and nineteen views, among them a VideoView
 * and a SeekBar, without binding any data to them. One long flag holds the state: invalidateAll
 * sets it to 1 and calls requestRebind, executeBindings resets it to 0, and hasPendingBindings
 * returns whether it is nonzero. setVariable and onFieldChange ignore their arguments, so in this
 * class only invalidateAll raises the flag.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding {

    /**
     * Nineteen keys map to 1 through 19 in the order they are put. For instance, get(2131296461)
     * returns 18 and get(2131297575) returns 19, while a key that is not listed returns 0.
     */
    public static final android.util.SparseIntArray sPlayFormatViewIds;

    static {
        sPlayFormatViewIds = new android.util.SparseIntArray();
        sPlayFormatViewIds.put(2131296801, 1);
        sPlayFormatViewIds.put(2131296460, 2);
        sPlayFormatViewIds.put(2131298329, 3);
        sPlayFormatViewIds.put(2131296818, 4);
        sPlayFormatViewIds.put(2131298186, 5);
        sPlayFormatViewIds.put(2131298189, 6);
        sPlayFormatViewIds.put(2131297817, 7);
        sPlayFormatViewIds.put(2131297577, 8);
        sPlayFormatViewIds.put(2131298149, 9);
        sPlayFormatViewIds.put(2131297579, 10);
        sPlayFormatViewIds.put(2131298151, 11);
        sPlayFormatViewIds.put(2131297576, 12);
        sPlayFormatViewIds.put(2131298148, 13);
        sPlayFormatViewIds.put(2131297578, 14);
        sPlayFormatViewIds.put(2131298150, 15);
        sPlayFormatViewIds.put(2131297580, 16);
        sPlayFormatViewIds.put(2131298152, 17);
        sPlayFormatViewIds.put(2131296461, 18);
        sPlayFormatViewIds.put(2131297575, 19);
    }

    /**
     * 0 means no rebind is pending; invalidateAll is the only method here that writes a nonzero
     * value.
     */
    public long mPlayFormatDirtyFlags;

    public ActivityPlayFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, StkEvent1Container container,
            StkEvent5Container event5Container, ImageView ivBack, ImageView ivPlay,
            StkLinearLayout llFormatConversion, StkLinearLayout llFbl,
            StkLinearLayout llNewFormat, StkLinearLayout llMl,
            StkLinearLayout llRename, StkLinearLayout llZl, SeekBar seekBar,
            TextView tvFbl, TextView tvFormat, TextView tvMl,
            TextView tvName, TextView tvZl,
            TextView tvCurrentTime, TextView tvTotalTime, VideoView videoView) {
        // Forwards the root and the nineteen views in parameter order. Swapping two arguments of
        // the same type, such as two StkLinearLayout views, would still compile but would hand
        // views to the wrong superclass parameters.
        super(bindingComponent, root, container, event5Container, ivBack, ivPlay, llFormatConversion, llFbl,
              llNewFormat, llMl, llRename, llZl, seekBar, tvFbl, tvFormat,
              tvMl, tvName, tvZl, tvCurrentTime, tvTotalTime, videoView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mPlayFormatDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs with the one in invalidateAll and executeBindings, so the flag read here
        // is the latest value written on any thread.
        synchronized (this) {
            if (mPlayFormatDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mPlayFormatDirtyFlags = 1L;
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
