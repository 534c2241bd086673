/*
 * Adapter for MediaInfo items whose constructor registers a single-span provider built with 88 and
 * an InfoItemProvider built with 6.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

public class ZipAdapter extends StkProviderMultiAdapter<MediaInfo> {
    public ZipAdapter() {
        addItemProvider(new StkSingleSpanProvider<MediaInfo>(88));
        addItemProvider(new InfoItemProvider(6));
    }
}
