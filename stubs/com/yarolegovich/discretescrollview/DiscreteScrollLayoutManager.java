// Stand-in for DiscreteScrollView's layout manager: the scroll state its smooth scroller reads.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollLayoutManager extends RecyclerView.LayoutManager {
    public final Orientation orientationHelper;
    /** Distance still to scroll to reach the target item, along the orientation. */
    public int pendingScroll;
    /** Distance that moves the current item by one position. */
    public int scrollToChangeCurrent;
    /** Duration in ms of a scroll over scrollToChangeCurrent. */
    public int timeForItemSettle = 300;

    public DiscreteScrollLayoutManager(Context context, Orientation orientation) {
        this.orientationHelper = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Turns a distance along the scroll axis into x and y distances. */
    public enum Orientation {
        HORIZONTAL {
            @Override
            public int getPendingDx(int pendingScroll) {
                return pendingScroll;
            }

            @Override
            public int getPendingDy(int pendingScroll) {
                return 0;
            }
        },
        VERTICAL {
            @Override
            public int getPendingDx(int pendingScroll) {
                return 0;
            }

            @Override
            public int getPendingDy(int pendingScroll) {
                return pendingScroll;
            }
        };

        public abstract int getPendingDx(int pendingScroll);

        public abstract int getPendingDy(int pendingScroll);
    }
}
