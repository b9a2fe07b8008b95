/*
 * Turns ListView scroll callbacks into direction events. Each onScroll compares the first visible
 * row's index and top offset with the ones saved from the previous call. It reports a move down or
 * up to the listener, and adds a bottom or top event when that move ends at an edge. Until
 * setOnDetectScrollListener is called, and while no rows are visible, calls are ignored and the
 * saved position stays as it was.
 */
package com.quatero.bookaflat.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that tells its OnDetectScrollListener whether the rows move down (towards the end of
 * the list) or up, and when a move reaches the top or the bottom.
 */
public class ScrollDetectableListView extends ListView {

    private OnDetectScrollListener onDetectScrollListener;
    private int lastFirstItem;
    private int lastTop;

    public ScrollDetectableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onDetectScrollListener == null || visibleItemCount == 0) {
                    return;
                }
                int top = getChildAt(0).getTop();
                View last = getChildAt(visibleItemCount - 1);
                // Down means the first row index grew, or stayed the same while its top moved up;
                // e.g. index 4 at top -30 after index 4 at top -10 counts as down.
                if (firstVisibleItem > lastFirstItem || (firstVisibleItem == lastFirstItem && top < lastTop)) {
                    onDetectScrollListener.onDownScrolling();
                    // Bottom is reported only when the last adapter row is visible and its bottom
                    // lies within the list's height.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && last.getBottom() <= getHeight()) {
                        onDetectScrollListener.onBottomScrolled();
                    }
                } else if (firstVisibleItem < lastFirstItem || top > lastTop) {
                    onDetectScrollListener.onUpScrolling();
                    // Top is reported only when row 0 sits flush at offset 0.
                    if (firstVisibleItem == 0 && top == 0) {
                        onDetectScrollListener.onTopScrolled();
                    }
                }
                // Saved even when neither branch ran, so the next call compares against the latest
                // position.
                lastFirstItem = firstVisibleItem;
                lastTop = top;
            }
        });
    }

    public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }
}
