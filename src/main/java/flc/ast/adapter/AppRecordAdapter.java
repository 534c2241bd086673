/*
 * Adapter for AeExportInfo items whose constructor registers a single-span provider built with 88
 * and an InfoItemProvider built with 0.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import com.stark.apkextract.lib.model.AeExportInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class AppRecordAdapter extends StkProviderMultiAdapter<AeExportInfo> {
    public AppRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<AeExportInfo>(88));
        addItemProvider(new InfoItemProvider(0));
    }
}
