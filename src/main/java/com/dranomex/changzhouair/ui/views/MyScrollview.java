/*
 * A ScrollView that reports each scroll position change to at most one registered listener, after
 * its own handling has run.
 */
package com.dranomex.changzhouair.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自定义可监听滚动事件的 ScrollView
 */
public class MyScrollview extends ScrollView {

    private ScrollViewListener listener;

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // With no listener set, scrolling behaves as a plain ScrollView.
        if (listener != null) {
            listener.onScrollChange(this, x, y, oldX, oldY);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnMyScrollChangeListener(ScrollViewListener listener) {
        this.listener = listener;
    }

    public interface ScrollViewListener {
        void onScrollChange(MyScrollview scrollView, int x, int y, int oldX, int oldY);
    }

}
