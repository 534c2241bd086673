/*
 * Holds typed references to the play tab's views. The constructor takes the root that is already
 * inflated and each child view, hands the root and binding component to the data-binding base, and
 * stores each view in a final field. Each reference therefore stays fixed for the life of the
 * binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentPlayBinding extends ViewDataBinding {
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final StkLinearLayout llPrivacyAlbum;
    public final StkLinearLayout llAlbum;
    public final StkLinearLayout llFormat;
    public final StkLinearLayout llPlayLocation;
    public final StkLinearLayout llShootImport;

    public FragmentPlayBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container event1Container,
            StkEvent5Container event5Container, StkLinearLayout llPrivacyAlbum, StkLinearLayout llAlbum,
            StkLinearLayout llFormat, StkLinearLayout llPlayLocation, StkLinearLayout llShootImport) {
        // The third argument is the base class's count of observed local fields; 0 means this
        // binding watches no observable variables.
        super((Object) bindingComponent, root, 0);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.llPrivacyAlbum = llPrivacyAlbum;
        this.llAlbum = llAlbum;
        this.llFormat = llFormat;
        this.llPlayLocation = llPlayLocation;
        this.llShootImport = llShootImport;
    }
}
