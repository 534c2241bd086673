/*
 * Mutable holder for one DiscreteScrollLayoutManager reference, null until assigned.
 */
package scroll;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

public final class LayoutManagerHolder {

    public DiscreteScrollLayoutManager layoutManager;
}
