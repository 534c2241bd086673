/*
 * Holds final references to the settings screen's back image and about list, with no container
 * view; ActivitySettingsBindingImpl in this package supplies both.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    public final ImageView ivSettingsBack;
    public final StkRecycleView rvSettingsAbout;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root, ImageView ivSettingsBack,
            StkRecycleView rvSettingsAbout) {
        // 0 means the base class tracks no observable local fields.
        super((Object) bindingComponent, root, 0);
        this.ivSettingsBack = ivSettingsBack;
        this.rvSettingsAbout = rvSettingsAbout;
    }
}
