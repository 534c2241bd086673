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
        // The view and snap preference are ignored. The distance comes from getPendingDx applied to
        // the negated pendingScroll, and the vertical method uses getPendingDy the same way.
        return layoutManager.orientationHelper.getPendingDx(-layoutManager.pendingScroll);
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return layoutManager.orientationHelper.getPendingDy(-layoutManager.pendingScroll);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        int distance = Math.abs(dx);
        // Duration is timeForItemSettle scaled by the share of scrollToChangeCurrent covered, capped
        // at 1 and floored at 0.01. With scrollToChangeCurrent = 100 and timeForItemSettle = 300,
        // dx = 50 gives 150, dx = 0 gives 3, and any dx at or above 100 gives 300.
        return (int) (Math.max(0.01f, Math.min(distance, layoutManager.scrollToChangeCurrent) / ((float) layoutManager.scrollToChangeCurrent)) * layoutManager.timeForItemSettle);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // targetPosition is unused, and pendingScroll is passed without the negation used above.
        return new PointF(layoutManager.orientationHelper.getPendingDx(layoutManager.pendingScroll),
                layoutManager.orientationHelper.getPendingDy(layoutManager.pendingScroll));
    }
}
