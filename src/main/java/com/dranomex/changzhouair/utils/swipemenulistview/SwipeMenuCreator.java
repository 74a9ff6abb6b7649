package com.dranomex.changzhouair.utils.swipemenulistview;

/**
 * Fills the menu that a swipe shows on each row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
