// Stand-in for the "more" library's about-list adapter: shows AboutItem rows with the project's about-item provider.
package com.stark.more.about;

import com.stark.more.entity.AboutItem;

import provider.ListItemProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public DefAboutItemAdapter() {
        // Type 6 is past ListItemProvider's list types, so it takes the about-item layout and binding.
        addItemProvider(new ListItemProvider(this, 6));
    }

    /** The number of data rows, headers and footers not counted. */
    public int getRealDataCount() {
        return getData().size();
    }
}
