// Stand-in for the vendor base library's StkProviderMultiAdapter: a BRVAH provider adapter whose rows all use view type 1.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    /** The list providers of this project all report view type 1. */
    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /** The adapter's data rows. */
    public List<T> getValidData() {
        return getData();
    }
}
