/*
 * Holds the look of one swipe-menu button; public setters fill it in a SwipeMenuCreator, and
 * package-private getters let SwipeMenuLayout read it when building the button.
 */
package com.dranomex.changzhouair.utils.swipemenulistview;

import android.content.Context;

/**
 * One button of a swipe menu: width in px, title, title size in sp, title colour, background resource.
 */
public class SwipeMenuItem {

    private final Context mContext;
    /**
     * Unset fields stay 0, and a width of 0 gives a button with no width.
     */
    private int width;
    private String title;
    /**
     * 0 leaves the TextView's default text size.
     */
    private int titleSize;
    /**
     * An ARGB colour int, so an unset 0 draws transparent text.
     */
    private int titleColor;
    /**
     * A resource id; 0 means no background is set.
     */
    private int background;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(int resId) {
        this.background = resId;
    }

    int getWidth() {
        return width;
    }

    String getTitle() {
        return title;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getBackground() {
        return background;
    }
}
