/*
 * Binding that binds no data: its views arrive already resolved through the constructor, and its
 * only state is mDirtyFlags. invalidateAll raises the flag and asks for a rebind, executeBindings
 * lowers it, and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Filled once when the class loads: nineteen entries carrying indexes 1 through 19, none
        // repeated.
        sViewsWithIds.put(2131296739, 1);
        sViewsWithIds.put(2131298011, 2);
        sViewsWithIds.put(2131296738, 3);
        sViewsWithIds.put(2131297545, 4);
        sViewsWithIds.put(2131296743, 5);
        sViewsWithIds.put(2131298010, 6);
        sViewsWithIds.put(2131297548, 7);
        sViewsWithIds.put(2131296744, 8);
        sViewsWithIds.put(2131298012, 9);
        sViewsWithIds.put(2131296460, 10);
        sViewsWithIds.put(2131297788, 11);
        sViewsWithIds.put(2131296742, 12);
        sViewsWithIds.put(2131297549, 13);
        sViewsWithIds.put(2131298008, 14);
        sViewsWithIds.put(2131298005, 15);
        sViewsWithIds.put(2131297550, 16);
        sViewsWithIds.put(2131298004, 17);
        sViewsWithIds.put(2131298009, 18);
        sViewsWithIds.put(2131298006, 19);
    }

    /**
     * With no expressions to evaluate, a rebind only clears the flag, so hasPendingBindings
     * reports false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Reads the flag under the same lock its writers hold, so a value set by invalidateAll on
     * another thread is seen here.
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
     * Example: the flag goes to 1, hasPendingBindings returns true, then the requested rebind runs
     * executeBindings and the flag is back to 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Treats every field change as irrelevant, so none can mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId while storing nothing, so setting a variable leaves the
     * views unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the already found views to ActivityAlbumBinding unchanged and in order.
     */
    public ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgAdd,
            ImageView ivBack, ImageView ivNoData, ImageView ivPic, ImageView ivVideo,
            StkLinearLayout llPic, StkLinearLayout llVideo, StkLinearLayout llEdit, StkLinearLayout llEditMenu,
            StkRecycleView rvAlbum, TextView tvCancel, TextView tvClear, TextView tvDelete,
            TextView tvEdit, TextView tvMove, TextView tvPic, TextView tvTitle, TextView tvVideo) {
        super(bindingComponent, root, imgAdd, ivBack, ivNoData, ivPic, ivVideo, llPic, llVideo,
                llEdit, llEditMenu, rvAlbum, tvCancel, tvClear, tvDelete, tvEdit, tvMove, tvPic,
                tvTitle, tvVideo);
    }
}
