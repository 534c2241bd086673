/*
 * Adapter for StkResBean items that registers a single-span provider given 172 and an
 * InfoItemProvider given 3 on construction.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Home3Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home3Adapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(172));
        addItemProvider(new InfoItemProvider(3));
    }
}
