// Stand-in for the vendor base library's StkSingleSpanProvider: an extra item provider whose view type no row uses, so it binds nothing.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    /**
     * The lists pass 88, 100, 160, 165, 172 or 235, most likely the slot's size; its role is not clear from the
     * project, and an empty slot needs none of it.
     */
    public StkSingleSpanProvider(int size) {
    }

    @Override
    public int getItemViewType() {
        // differs from the rows' type 1, so it never replaces their provider and no row uses it
        return -1;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
