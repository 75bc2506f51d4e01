// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): a FrameLayout around one content view. Pulling
// the content down from its top refreshes; pulling it up at its end, or scrolling its list to the end, loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * Only None, Refreshing and Loading are used here. SmartRefreshLayout also passes through
     * pull, release and finish states that its getState() can report.
     */
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean noMoreData;
    /** the view that scrolls inside the content (the content itself if none does) */
    private View target;
    /** shown at the top while refreshing, at the bottom while loading */
    private ProgressBar progress;
    private final int touchSlop;
    /** how far a pull must go to refresh or load */
    private final float pullDistance;
    private float downY;
    /** 1: pulling down, -1: pulling up, 0: no pull */
    private int pull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getChildAt(0);
        target = findScrollingView(content);
        if (target == null) {
            target = content;
        }
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        progress = new ProgressBar(getContext());
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pull = 0;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            pull = pullDirection(event.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pull = 0;
                break;
            // Unlike the library, which moves the content and header with the finger, the content
            // is not dragged here. Only the distance at release decides.
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullDirection(event.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (pull > 0 && dy >= pullDistance) {
                    startRefresh();
                } else if (pull < 0 && -dy >= pullDistance) {
                    startLoadMore();
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                break;
        }
        return true;
    }

    private int pullDirection(float dy) {
        if (state != RefreshState.None || target == null) {
            return 0;
        }
        if (dy > touchSlop && refreshListener != null && !target.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !target.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != RefreshState.None || loadMoreListener == null || noMoreData) {
            return;
        }
        setState(RefreshState.Loading);
        loadMoreListener.onLoadMore(this);
    }

    /**
     * A plain ProgressBar takes the place of the library's header and footer views, so nothing set
     * with setRefreshHeader or setRefreshFooter is shown.
     */
    private void setState(RefreshState newState) {
        state = newState;
        if (progress != null) {
            ((LayoutParams) progress.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                    | (newState == RefreshState.Loading ? Gravity.BOTTOM : Gravity.TOP);
            progress.setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
            progress.requestLayout();
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /**
     * This drops back to None at once, without the finish animation or delay the library's header
     * plays.
     */
    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.None);
        }
    }

    public void finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    /** load-more stays off until setNoMoreData(false) */
    public void finishLoadMoreWithNoMoreData() {
        // No "no more data" footer text is shown here, unlike the library's footer.
        finishLoadMore();
        noMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    @Override
    public void closeHeaderOrFooter() {
        setState(RefreshState.None);
    }
}
