package com.quatero.bookaflat.Common;

/**
 * Told by ScrollDetectableListView which way its content moves.
 */
public interface OnDetectScrollListener {

    void onUpScrolling();

    void onDownScrolling();

    void onTopScrolled();

    void onBottomScrolled();
}
