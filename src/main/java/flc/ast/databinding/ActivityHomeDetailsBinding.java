/*
 * Typed holder for the views of the details screen, one of them a WebView, each kept in a final
 * public field. Nothing is found or created here: the constructor only stores the views it
 * receives.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityHomeDetailsBinding extends ViewDataBinding {
    public final StkEvent1Container container;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final WebView webView;
    public final TextView tvTitle;

    public ActivityHomeDetailsBinding(DataBindingComponent bindingComponent, View root, StkEvent1Container container,
            ImageView ivBack, ImageView ivMore, WebView webView, TextView tvTitle) {
        // Zero observed local fields, so the binding has nothing to rebind when data changes.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.webView = webView;
        this.tvTitle = tvTitle;
    }
}
