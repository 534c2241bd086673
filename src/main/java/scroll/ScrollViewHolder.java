/*
 * Immutable holder for one DiscreteScrollView, set once through the constructor.
 */
package scroll;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ScrollViewHolder {

    public final DiscreteScrollView scrollView;

    public ScrollViewHolder(DiscreteScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
