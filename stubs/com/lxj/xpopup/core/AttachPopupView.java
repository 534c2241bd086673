// Stand-in for XPopup's AttachPopupView: a popup attached to the builder's anchor view.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
