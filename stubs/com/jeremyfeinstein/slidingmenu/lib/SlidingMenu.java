// Stand-in for SlidingMenu's com.jeremyfeinstein.slidingmenu.lib.SlidingMenu: a layer over the activity's content
// holding a left (behind) menu and a right (secondary) menu. showMenu/showSecondaryMenu show one of them over the
// content, leaving the behind offset of the content in view under a shade of the fade degree; a tap on that
// shade, back, or showContent() closes it and calls the OnClosedListener. Menus open only through these calls
// (no swiping), so the mode and touch mode are accepted and change nothing.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_NONE = 2;

    public interface OnClosedListener {
        void onClosed();
    }

    private final View shade;
    private final FrameLayout menu;
    private final FrameLayout secondaryMenu;
    private final View secondaryShadow;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Context context) {
        super(context);
        shade = new View(context);
        shade.setBackgroundColor(Color.BLACK);
        shade.setAlpha(0f);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
        addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menu = newMenuFrame(context, Gravity.LEFT);
        secondaryMenu = newMenuFrame(context, Gravity.RIGHT);
        secondaryShadow = new View(context);
        secondaryShadow.setVisibility(GONE);
        addView(secondaryShadow, new LayoutParams(0, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        setVisibility(GONE);
    }

    private FrameLayout newMenuFrame(Context context, int gravity) {
        FrameLayout frame = new FrameLayout(context);
        frame.setClickable(true);
        frame.setVisibility(GONE);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, gravity));
        return frame;
    }

    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
        secondaryShadow.getLayoutParams().width = getResources().getDimensionPixelSize(resId);
        placeShadow();
    }

    /** The part of the content, in pixels from a dimen, left in view beside an open menu. */
    public void setBehindOffsetRes(int resId) {
        int offset = getResources().getDimensionPixelSize(resId);
        ((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
        ((LayoutParams) secondaryMenu.getLayoutParams()).leftMargin = offset;
        placeShadow();
        requestLayout();
    }

    public void setFadeDegree(float degree) {
        shade.setAlpha(degree);
    }

    public void setSecondaryShadowDrawable(int resId) {
        secondaryShadow.setBackgroundResource(resId);
    }

    /** The right menu's layout. */
    public void setSecondaryMenu(int layoutId) {
        secondaryMenu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, secondaryMenu, true);
    }

    /** The left (behind) menu's layout; SlidingFragmentActivity.setBehindContentView sets it. */
    public void setMenu(int layoutId) {
        menu.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, menu, true);
    }

    public void showMenu() {
        show(menu, secondaryMenu);
    }

    public void showSecondaryMenu() {
        show(secondaryMenu, menu);
        secondaryShadow.setVisibility(VISIBLE);
    }

    public boolean isMenuShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Closes the open menu, if any, and tells the OnClosedListener. */
    public void showContent() {
        if (!isMenuShowing()) {
            return;
        }
        setVisibility(GONE);
        menu.setVisibility(GONE);
        secondaryMenu.setVisibility(GONE);
        secondaryShadow.setVisibility(GONE);
        if (onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    private void show(View shown, View hidden) {
        hidden.setVisibility(GONE);
        secondaryShadow.setVisibility(GONE);
        shown.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        bringToFront();
    }

    private void placeShadow() {
        LayoutParams params = (LayoutParams) secondaryShadow.getLayoutParams();
        params.leftMargin = ((LayoutParams) secondaryMenu.getLayoutParams()).leftMargin - params.width;
        secondaryShadow.setLayoutParams(params);
    }
}
