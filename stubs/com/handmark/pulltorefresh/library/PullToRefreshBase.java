// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library): a vertical container
// around a refreshable view that calls the listener when it is dragged down at its top or up at its end.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH}

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final TextView mHeaderView;
    protected final T mRefreshableView;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new TextView(context);
        mHeaderView.setText("下拉刷新");
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setPadding(0, 20, 0, 20);
        mHeaderView.setVisibility(GONE);
        mRefreshableView = createRefreshableView(context);
        // The list puts the header in its rows; otherwise it sits above the refreshable view.
        if (mHeaderView.getParent() == null) {
            super.addView(mHeaderView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the inner view; mHeaderView already exists when this runs. */
    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderView.setVisibility(GONE);
    }

    private boolean canPullDown(float dy) {
        return dy > mTouchSlop && (mMode == Mode.PULL_FROM_START || mMode == Mode.BOTH)
                && !mRefreshableView.canScrollVertically(-1);
    }

    private boolean canPullUp(float dy) {
        return dy < -mTouchSlop && (mMode == Mode.PULL_FROM_END || mMode == Mode.BOTH)
                && !mRefreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mListener == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            return canPullDown(dy) || canPullUp(dy);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mListener == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // The library starts a refresh only after a pull longer than its header, and it
                // moves the content along with the finger. This stub fires on release once the
                // drag passes the touch slop, and the content never moves.
                if (canPullDown(dy)) {
                    mRefreshing = true;
                    mHeaderView.setVisibility(VISIBLE);
                    mListener.onPullDownToRefresh(this);
                } else if (canPullUp(dy)) {
                    mRefreshing = true;
                    mListener.onPullUpToRefresh(this);
                }
                return true;
        }
        return true;
    }
}
