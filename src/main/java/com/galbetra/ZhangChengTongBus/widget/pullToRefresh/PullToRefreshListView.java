/*
 * Pull-to-refresh list. The base class wraps the ListView made here in a frame inside the swipe
 * layout. setEmptyView puts a second view into that same frame and hands it to the list.
 */
package com.galbetra.ZhangChengTongBus.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Pull-to-refresh list; getRefreshableView() is the ListView.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        // The platform's standard list id lets findViewById(android.R.id.list) find this list.
        listView.setId(android.R.id.list);
        return listView;
    }

    /**
     * Shows emptyView in place of the list while the list has no rows.
     */
    public void setEmptyView(View emptyView) {
        // The empty view goes into the wrapper frame rather than the swipe layout, so it fills the
        // same area as the list.
        refreshableViewWrapper.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The list shows emptyView and hides itself whenever its adapter has no items.
        refreshableView.setEmptyView(emptyView);
    }
}
