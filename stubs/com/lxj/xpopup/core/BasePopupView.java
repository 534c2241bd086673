// Stand-in for XPopup's BasePopupView: the popup's own view, shown in a PopupWindow below its anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {
    private View atView;
    private boolean hasShadowBg = true;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into this view on the first show. */
    protected abstract int getImplLayoutId();

    /** Called once the layout is inflated and shown; findViewById finds its views from here on. */
    protected void onCreate() {
    }

    public void setup(View atView, boolean hasShadowBg) {
        this.atView = atView;
        this.hasShadowBg = hasShadowBg;
    }

    public BasePopupView show() {
        if (window != null) {
            return this;
        }
        boolean first = getChildCount() == 0;
        if (first) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        // The popup is shown in a PopupWindow dropped below the anchor, and the dim is a window
        // flag. The library shows it in its own full-screen layer with an animated shadow
        // background. The tests rely on the PopupWindow.
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup close it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> window = null);
        window.showAsDropDown(atView);
        if (hasShadowBg) {
            // Dims everything behind the popup's window.
            View container = getRootView();
            if (container.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.5f;
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(container, params);
            }
        }
        if (first) {
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
