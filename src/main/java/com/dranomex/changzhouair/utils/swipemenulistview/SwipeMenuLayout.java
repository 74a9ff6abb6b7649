/*
 * Wraps one list row in a FrameLayout that also holds a horizontal strip of TextView buttons built
 * from the row's SwipeMenu. The strip sits at the end edge and stays GONE while closed; open shows
 * it and slides the row's content left by the strip's total width, and close reverses both.
 * SwipeMenuListView creates these layouts, reuses them across rows by swapping in new content, and
 * receives the button taps.
 */
package com.dranomex.changzhouair.utils.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of SwipeMenuListView: the adapter's view, with the menu's buttons behind its right edge.
 */
class SwipeMenuLayout extends FrameLayout {

    View mContentView;
    final SwipeMenu mMenu;
    final LinearLayout mMenuView;
    /**
     * Adapter position of the row now shown; SwipeMenuListView sets it on every bind, so taps
     * report the current row even after recycling.
     */
    int mPosition;
    /**
     * Sum of the item widths, e.g. items of 180 px and 120 px give 300.
     */
    private int mMenuWidth;

    SwipeMenuLayout(Context context, View contentView, SwipeMenu menu, final SwipeMenuListView listView) {
        super(context);
        mMenu = menu;
        mMenuView = new LinearLayout(context);
        mMenuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            // A per-iteration copy of i, so each click handler reports its own button index.
            final int index = i;
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            if (item.getBackground() != 0) {
                button.setBackgroundResource(item.getBackground());
            }
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            mMenuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            mMenuWidth += item.getWidth();
        }
        mMenuView.setVisibility(GONE);
        // Wrap-content width makes the strip exactly as wide as its buttons, anchored to the end
        // edge.
        addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        setContentView(contentView);
    }

    void setContentView(View contentView) {
        if (mContentView != contentView) {
            if (mContentView != null) {
                removeView(mContentView);
            }
            mContentView = contentView;
            // Index 0 puts the content beneath the menu strip, so when open the strip draws on top
            // and receives taps first.
            addView(contentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    boolean isOpen() {
        // The menu's visibility is the only open or closed state.
        return mMenuView.getVisibility() == VISIBLE;
    }

    void open() {
        mMenuView.setVisibility(VISIBLE);
        // E.g. with a 300 px menu the content moves to -300, uncovering the strip.
        mContentView.setTranslationX(-mMenuWidth);
    }

    void close() {
        mMenuView.setVisibility(GONE);
        mContentView.setTranslationX(0);
    }
}
