/*
 * Adapter for MyAlbumBean items that registers a single-span provider given 100 and a
 * ListItemProvider given this adapter and 4.
 */
package flc.ast.adapter;

import provider.ListItemProvider;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {
    /**
     * Starts false and is public, so other code can toggle it.
     */
    public boolean selectMode = false;

    public MyAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyAlbumBean>(100));
        addItemProvider(new ListItemProvider(this, 4));
    }

}
