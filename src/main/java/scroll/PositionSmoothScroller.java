package scroll;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

/**
 * Smooth scroller that takes its distance and direction from the layout manager's state, not from
 * the target view or position.
 */
public final class PositionSmoothScroller extends LinearSmoothScroller {

    public final DiscreteScrollLayoutManager layoutManager;

    public PositionSmoothScroller(DiscreteScrollLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        // The view and snap preference are ignored. The distance comes from o.j applied to the
        // negated k, and the vertical method uses o.k the same way.
        return layoutManager.o.j(-layoutManager.k);
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return layoutManager.o.k(-layoutManager.k);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        int abs = Math.abs(dx);
        DiscreteScrollLayoutManager discreteScrollLayoutManager = layoutManager;
        // Duration is r scaled by the share of h covered, capped at 1 and floored at 0.01. With h
        // = 100 and r = 300, dx = 50 gives 150, dx = 0 gives 3, and any dx at or above 100 gives
        // 300.
        return (int) (Math.max(0.01f, Math.min(abs, discreteScrollLayoutManager.h) / ((float) discreteScrollLayoutManager.h)) * layoutManager.r);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        DiscreteScrollLayoutManager layoutManager = this.layoutManager;
        // targetPosition is unused, and k is passed without the negation used above.
        return new PointF((float) layoutManager.o.j(layoutManager.k),
                (float) layoutManager.o.k(layoutManager.k));
    }
}
