/*
 * Binding that binds no data and receives its five views, a WebView among them, already resolved
 * through the constructor; its only state is mDirtyFlags, which invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityHomeDetailsBindingImpl extends ActivityHomeDetailsBinding {
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Five entries with indexes 1 to 5, filled once when the class loads.
        sViewsWithIds.put(2131296768, 1);
        sViewsWithIds.put(2131296769, 2);
        sViewsWithIds.put(2131296460, 3);
        sViewsWithIds.put(2131298105, 4);
        sViewsWithIds.put(2131297672, 5);
    }

    /**
     * There is nothing to bind, so a rebind only sets the flag back to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * Returns true only after invalidateAll and before the next executeBindings.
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
     * The flag is set before requestRebind, so pending state is visible as soon as a rebind is
     * asked for.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every field change is treated as irrelevant.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variableId while storing nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the resolved views unchanged to ActivityHomeDetailsBinding.
     */
    public ActivityHomeDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container container, ImageView ivBack, ImageView ivMore, WebView webView,
            TextView tvTitle) {
        super(bindingComponent, root, container, ivBack, ivMore, webView, tvTitle);
    }
}
