/*
 * Adds pull-to-refresh and load-more to a ListView. A header whose content height follows the
 * finger is added at construction, and a clickable footer when the first adapter is set.
 * onTouchEvent grows the header while the list is at the top and sums upward drag while the last
 * row shows; on release it starts a refresh, collapses the header, or starts a load. Each start
 * calls the IXListViewListener and stays in its loading state until the owner calls stopRefresh or
 * stopLoadMore.
 */
package com.dranomex.changzhouair.utils.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranomex.changzhouair.R;

/**
 * A ListView with a pull-down header row (position 0) that refreshes and a footer that loads more.
 */
public class XListView extends ListView {

    /**
     * Drag resistance: finger travel is divided by 1.8, so a 90 px pull grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Pixels of upward drag at the bottom needed to start a load on release.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * -1 means there is no previous y; any event other than down or move resets it.
     */
    private float mLastY = -1;
    /**
     * Upward distance dragged since the down, counted only while the last row is visible.
     */
    private float mPullUp;
    private IXListViewListener mListener;

    private LinearLayout mHeaderView;
    private View mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    private ProgressBar mHeaderProgress;
    /**
     * The height the header must pass to arm a refresh, and the height it holds while refreshing.
     */
    private int mHeaderHeight;
    private boolean mPullRefreshing = false;

    private View mFooterView;
    private TextView mFooterHint;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mFooterAdded = false;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderView = (LinearLayout) inflater.inflate(R.layout.xlistview_header, null);
        mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        mHeaderHint = (TextView) mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderTime = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        mHeaderHeight = context.getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
        setVisibleHeight(0);
        // Not selectable, so the header gets no item clicks; it starts collapsed at height 0.
        addHeaderView(mHeaderView, null, false);

        mFooterView = inflater.inflate(R.layout.xlistview_footer, null);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the footer loads too, under the same guards as a pull.
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, last, so the rows keep positions 1..n.
        if (!mFooterAdded) {
            mFooterAdded = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Hidden, the footer still counts as the list's last row, but startLoadMore ignores it
        // while disabled.
        mFooterView.setVisibility(enable ? View.VISIBLE : View.GONE);
        mFooterHint.setText(R.string.xlistview_footer_hint_normal);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            // The flag is cleared first so that setVisibleHeight also hides the progress bar and
            // resets the hint.
            setVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText(time);
    }

    public void setXListViewListener(IXListViewListener l) {
        mListener = l;
    }

    private void setVisibleHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        // Clamped so a drag back past the top cannot make the height negative.
        lp.height = Math.max(height, 0);
        mHeaderContent.setLayoutParams(lp);
        if (!mPullRefreshing) {
            mHeaderProgress.setVisibility(View.GONE);
            // E.g. with a 60 px threshold, 66 px shows the ready hint and 60 px the normal one;
            // while refreshing, startRefresh's hint and progress bar stay untouched.
            mHeaderHint.setText(height > mHeaderHeight ? R.string.xlistview_header_hint_ready
                    : R.string.xlistview_header_hint_normal);
        }
    }

    private int getVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void startRefresh() {
        mPullRefreshing = true;
        setVisibleHeight(mHeaderHeight);
        mHeaderProgress.setVisibility(View.VISIBLE);
        mHeaderHint.setText(R.string.xlistview_header_hint_loading);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Ignored while disabled or while a load is running, so a second pull or tap during a load
        // does nothing.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText(R.string.xlistview_footer_hint_loading);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mPullUp = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (!mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    // Also runs while the header is partly open and the finger moves up, so the
                    // header shrinks back; setSelection(0) keeps the list pinned to the top
                    // meanwhile.
                    setVisibleHeight(getVisibleHeight() + (int) (deltaY / OFFSET_RADIO));
                    setSelection(0);
                } else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // deltaY is negative on an upward move, so subtracting it adds distance.
                    mPullUp -= deltaY;
                }
                break;
            default:
                mLastY = -1;
                if (!mPullRefreshing && getFirstVisiblePosition() == 0 && getVisibleHeight() > 0) {
                    // Released past the threshold, the header is held open for a refresh;
                    // otherwise it collapses.
                    if (getVisibleHeight() > mHeaderHeight) {
                        startRefresh();
                    } else {
                        setVisibleHeight(0);
                    }
                } else if (mPullUp > PULL_LOAD_MORE_DELTA && getLastVisiblePosition() == getCount() - 1) {
                    startLoadMore();
                }
                mPullUp = 0;
                break;
        }
        // super still receives every event, so ordinary scrolling and clicks keep working
        // alongside the pull.
        return super.onTouchEvent(ev);
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
