/*
 * Holds final references to the main screen's FrameLayout container and its file, home and play
 * tab labels; ActivityMainBindingImpl in this package is the concrete subclass that supplies them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final TextView tvTabFile;
    public final TextView tvTabHome;
    public final TextView tvTabPlay;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, FrameLayout flContainer,
            TextView tvTabFile, TextView tvTabHome, TextView tvTabPlay) {
        // 0 leaves the base class no observable local fields to watch.
        super((Object) bindingComponent, root, 0);
        this.flContainer = flContainer;
        this.tvTabFile = tvTabFile;
        this.tvTabHome = tvTabHome;
        this.tvTabPlay = tvTabPlay;
    }
}
