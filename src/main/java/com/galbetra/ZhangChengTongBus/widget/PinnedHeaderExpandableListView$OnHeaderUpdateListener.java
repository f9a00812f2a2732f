package com.galbetra.ZhangChengTongBus.widget;

import android.view.View;

/**
 * Supplies the header view a PinnedHeaderExpandableListView pins at its top, and fills it for the
 * group at the top of the list.
 */
public interface PinnedHeaderExpandableListView$OnHeaderUpdateListener {
    public View getPinnedHeader();

    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
}
