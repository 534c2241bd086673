/*
 * Multi-provider list adapter for media entries: the constructor registers a StkSingleSpanProvider
 * built with 100 and a ListItemProvider built with this adapter and 0, so both providers render
 * rows for this one adapter.
 */
package flc.ast.adapter;

import com.stark.picselect.entity.SelectMediaEntity;

import provider.ListItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * Public and mutable, starting false; ListItemProvider gets this adapter, so it can reach the
     * flag.
     */
    public boolean selectMode = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(100));
        addItemProvider(new ListItemProvider(this, 0));
    }
}
