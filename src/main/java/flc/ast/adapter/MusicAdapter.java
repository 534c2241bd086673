/*
 * Adapter for AudioBean items that registers a single-span provider and a ListItemProvider given
 * this adapter and 3.
 */
package flc.ast.adapter;

import provider.ListItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {
    /**
     * Starts false and is public, so other code can switch it on.
     */
    public boolean selectMode = false;

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<AudioBean>(88));
        addItemProvider(new ListItemProvider(this, 3));
    }
}
