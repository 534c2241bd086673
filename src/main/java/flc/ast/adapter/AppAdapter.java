/*
 * Adapter for String items that registers a single-span provider and a ListItemProvider bound to
 * this adapter.
 */
package flc.ast.adapter;

import provider.ListItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AppAdapter extends StkProviderMultiAdapter<String> {
    public static final int itemType = 0;

    public AppAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(88));
        // Receives 1 here, since itemType is 0.
        addItemProvider(new ListItemProvider(this, itemType + 1));
    }
}
