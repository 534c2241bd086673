/*
 * Adapter for StkResBean items; it registers a single-span provider created with 235 and an
 * InfoItemProvider created with 2.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Home2Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home2Adapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(235));
        addItemProvider(new InfoItemProvider(2));
    }
}
