/*
 * Holds final references to the home page's views: a search field and search image, two more
 * labels, record and settings labels, and the home list. FragmentHomeBindingImpl in this package
 * is the subclass that supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final EditText etHomeSearch;
    public final ImageView ivHomeSearch;
    public final TextView tvHomeMore1;
    public final TextView tvHomeMore2;
    public final TextView tvHomeRecord;
    public final TextView tvHomeSettings;
    public final StkRecycleView rvHomeList;

    /**
     * Four TextView parameters come in a row; the call in FragmentHomeBindingImpl passes them in
     * this same order.
     */
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, EditText etHomeSearch,
            ImageView ivHomeSearch, TextView tvHomeMore1, TextView tvHomeMore2, TextView tvHomeRecord,
            TextView tvHomeSettings, StkRecycleView rvHomeList) {
        super((Object) bindingComponent, root, 0);
        this.etHomeSearch = etHomeSearch;
        this.ivHomeSearch = ivHomeSearch;
        this.tvHomeMore1 = tvHomeMore1;
        this.tvHomeMore2 = tvHomeMore2;
        this.tvHomeRecord = tvHomeRecord;
        this.tvHomeSettings = tvHomeSettings;
        this.rvHomeList = rvHomeList;
    }
}
