package com.galbetra.ZhangChengTongBus.widget;

import android.widget.ListAdapter;

/**
 * Adapter of a PinnedSectionListView: rows of a view type for which isItemViewTypePinned is true
 * are section headers, kept pinned at the top while their section scrolls.
 */
public interface PinnedSectionListView$PinnedSectionListAdapter extends ListAdapter {
    public boolean isItemViewTypePinned(int viewType);
}
