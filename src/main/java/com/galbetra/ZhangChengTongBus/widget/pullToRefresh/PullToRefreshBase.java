package com.galbetra.ZhangChengTongBus.widget.pullToRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galbetra.ZhangChengTongBus.widget.MySwipeRefreshLayout;

/**
 * Pull-to-refresh around one scrolling view (the refreshable view, made by the subclass). A pull
 * down while that view is at its top shows the refresh indicator and calls the OnRefreshListener;
 * onRefreshComplete hides the indicator again. The refreshable view sits in a frame that can also
 * hold an empty view.
 */
public abstract class PullToRefreshBase<T extends View> extends MySwipeRefreshLayout {

    protected T refreshableView;
    protected FrameLayout refreshableViewWrapper;
    private OnRefreshListener onRefreshListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshableViewWrapper, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }

    @Override
    public boolean canChildScrollUp() {
        return refreshableView.canScrollVertically(-1);
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }
}
