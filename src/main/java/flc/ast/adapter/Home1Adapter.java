/*
 * Adapter for StkResBean items whose constructor registers a single-span provider built with 160
 * and an InfoItemProvider built with 1.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Home1Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home1Adapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(160));
        addItemProvider(new InfoItemProvider(1));
    }
}
