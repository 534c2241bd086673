/*
 * Holds the play screen's views for data binding: the seven views given to the constructor go
 * straight to the parent binding, and there are no bound variables or observable fields. Its only
 * state is one dirty flag, which invalidateAll sets before requesting a rebind, executeBindings
 * clears and hasPendingBindings reads, each under the instance lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    /**
     * Static table, filled once in the block below, that pairs seven view ids with slot indices 1
     * to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296460, 1);
        sViewsWithIds.put(2131297581, 2);
        sViewsWithIds.put(2131297574, 3);
        sViewsWithIds.put(2131297546, 4);
        sViewsWithIds.put(2131297547, 5);
        sViewsWithIds.put(2131297583, 6);
        sViewsWithIds.put(2131296461, 7);
    }

    public FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent1Container event1Container,
            StkEvent5Container event5Container,
            StkLinearLayout llPrivacyAlbum,
            StkLinearLayout llAlbum,
            StkLinearLayout llFormat,
            StkLinearLayout llPlayLocation,
            StkLinearLayout llShootImport) {
        super(bindingComponent, root, event1Container, event5Container, llPrivacyAlbum, llAlbum, llFormat, llPlayLocation, llShootImport);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so a binding pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty, so hasPendingBindings reports true until
            // the next executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    // dirty flag
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
