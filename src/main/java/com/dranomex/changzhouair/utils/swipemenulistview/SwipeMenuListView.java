/*
 * Adds swipe-to-reveal menus to a ListView. setAdapter wraps the caller's adapter so each row view
 * sits inside a SwipeMenuLayout, whose menu the SwipeMenuCreator fills once per new layout.
 * onInterceptTouchEvent notes which row a gesture starts on and closes any other open row;
 * onTouchEvent turns a mostly horizontal drag on that row into open or close and keeps it from
 * scrolling the list. Button taps come back through onMenuItemClick, which asks the listener and
 * closes the row unless told to keep it open.
 */
package com.dranomex.changzhouair.utils.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows show a menu (made by the SwipeMenuCreator) when swiped left; a tap on a
 * menu button calls the OnMenuItemClickListener with the row's position and the button's index.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Row under the current gesture, or null when it began outside any row; a later touch on
     * another row closes it.
     */
    private SwipeMenuLayout mTouchView;
    private float mDownX, mDownY;
    /**
     * True once the current gesture counts as a swipe; cleared on each down and on up or cancel.
     */
    private boolean mSwiping;
    /**
     * Pixels a finger must move before a swipe counts, taken from the platform's scaled touch
     * slop.
     */
    private final int mTouchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        // Must be set before rows are first made, since a recycled layout keeps the menu it was
        // built with.
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Data, ids and view types pass straight through, so positions match the caller's adapter;
        // only getView differs.
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SwipeMenuLayout layout;
                if (convertView instanceof SwipeMenuLayout) {
                    layout = (SwipeMenuLayout) convertView;
                    // The layout's own content goes back as convertView so the caller's adapter
                    // can reuse it; setContentView swaps only when a different view comes back.
                    layout.setContentView(adapter.getView(position, layout.mContentView, layout));
                } else {
                    SwipeMenu menu = new SwipeMenu(getContext());
                    if (mMenuCreator != null) {
                        // Without a creator the menu stays empty: the row still builds, with no
                        // buttons and no shift on open.
                        mMenuCreator.create(menu);
                    }
                    layout = new SwipeMenuLayout(getContext(), adapter.getView(position, null, parent),
                            menu, SwipeMenuListView.this);
                }
                layout.mPosition = position;
                // Every bind closes the row, so a recycled row that was open elsewhere comes back
                // closed.
                layout.close();
                return layout;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                // Observers go on both adapters, so notifyDataSetChanged on the caller's adapter
                // reaches the list.
                super.registerDataSetObserver(observer);
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                super.unregisterDataSetObserver(observer);
                adapter.unregisterDataSetObserver(observer);
            }
        });
    }

    void onMenuItemClick(SwipeMenuLayout layout, int index) {
        // With no listener, or one returning false, the row closes after the tap.
        boolean keepOpen = false;
        if (mOnMenuItemClickListener != null) {
            keepOpen = mOnMenuItemClickListener.onMenuItemClick(layout.mPosition, layout.mMenu, index);
        }
        if (!keepOpen) {
            layout.close();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mSwiping = false;
            // pointToPosition gives an adapter position, and subtracting the first visible one
            // makes it a child index; outside any row the index is out of range and getChildAt
            // returns null.
            View child = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
            SwipeMenuLayout touched = child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
            if (mTouchView != null && mTouchView != touched && mTouchView.isOpen()) {
                mTouchView.close();
            }
            mTouchView = touched;
        }
        // Adds no interception of its own; the list's usual rules decide, and onTouchEvent does
        // the swiping.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // E.g. with a 16 px slop, a move of dx -20, dy 5 starts a swipe, while dx -20, dy
                // 30 stays a scroll.
                if (!mSwiping && mTouchView != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mSwiping = true;
                    // The list stops treating this gesture as a tap or a scroll.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                // Direction alone decides, with no dragging in between: left of the down point
                // opens, and right of it or back at it closes.
                if (mSwiping) {
                    if (dx < 0) {
                        mTouchView.open();
                    } else {
                        mTouchView.close();
                    }
                    // Returning without calling super keeps the list from scrolling while a swipe
                    // lasts.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The closing event is consumed as well, since the list already received its
                    // cancel.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnMenuItemClickListener {
        /**
         * Return true to keep the menu open after the tap; position is the adapter position and
         * index the button's place from the left.
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
