/*
 * Adapter for MyRecordBean items whose constructor registers a single-span provider built with 165
 * and an InfoItemProvider built with 4.
 */
package flc.ast.adapter;

import provider.InfoItemProvider;

import flc.ast.bean.MyRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class HomeRecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {
    public HomeRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<MyRecordBean>(165));
        addItemProvider(new InfoItemProvider(4));
    }
}
