/*
 * Registers itself as its own item-click listener and forwards each tap to the OnItemClick set
 * with setOnFrontClick. Before forwarding, it subtracts the header view count so the receiver gets
 * adapter positions.
 */
package com.galbetra.ZhangChengTongBus.widget.SlideListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * List whose row taps go to the OnItemClick set with setOnFrontClick, by adapter position
 * (header rows not counted).
 */
public class SwipeListView extends ListView implements AdapterView.OnItemClickListener {

    private OnItemClick onFrontClick;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Item clicks are routed through this class; calling setOnItemClickListener elsewhere
        // replaces this routing.
        setOnItemClickListener(this);
    }

    public void setOnFrontClick(OnItemClick onFrontClick) {
        this.onFrontClick = onFrontClick;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (onFrontClick != null) {
            // Example: with 2 header views, list position 5 becomes adapter position 3. A tap on a
            // header view itself comes through as a negative position.
            onFrontClick.onItemClick(position - getHeaderViewsCount());
        }
    }
}
