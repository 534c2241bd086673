/*
 * Adapter for MyDocumentBean items that registers a single-span provider and a ListItemProvider
 * given this adapter and 2.
 */
package flc.ast.adapter;

import provider.ListItemProvider;

import flc.ast.bean.MyDocumentBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DocumentAdapter extends StkProviderMultiAdapter<MyDocumentBean> {
    /**
     * Starts false and is public, so other code can toggle it.
     */
    public boolean selectMode = false;

    public DocumentAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyDocumentBean>(88));
        addItemProvider(new ListItemProvider(this, 2));
    }
}
