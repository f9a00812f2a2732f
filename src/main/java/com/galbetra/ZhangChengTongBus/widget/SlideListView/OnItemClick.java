package com.galbetra.ZhangChengTongBus.widget.SlideListView;

/**
 * Receives taps on the front of a SwipeListView row, by adapter position.
 */
public interface OnItemClick {
    public void onItemClick(int position);
}
