/*
 * Adapter for StkResBean items that registers a single-span provider built with 165 and an
 * InfoItemProvider built with 5 when constructed.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class HomeSearchAdapter extends StkProviderMultiAdapter<StkResBean> {
    public HomeSearchAdapter() {
        addItemProvider(new StkSingleSpanProvider<StkResBean>(165));
        addItemProvider(new InfoItemProvider(5));
    }
}
