/*
 * Pins a copy of the nearest section-header row over the top of the list. After the rows are
 * drawn, it walks back from the first visible adapter position to the closest row whose view type
 * the adapter marks as pinned. It binds that row into a cached view and paints it at the padded
 * top. The bound view is reused until the section changes or layoutChildren runs, which forces a
 * rebind on the next draw.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * List that draws the header row of the section at the top over the first visible rows, when
 * its adapter is a PinnedSectionListAdapter. Nothing is pinned while a list header view is
 * visible.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Off-screen view bound for pinnedPosition; it is passed back to getView as the convert view.
     */
    private View pinnedView;
    /**
     * Adapter position that pinnedView currently shows; -1 forces getView on the next draw.
     */
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutChildren() {
        // Data or size may have changed: bind the pinned row again on the next draw.
        pinnedPosition = -1;
        super.layoutChildren();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        // Adding header or footer views wraps the adapter, so the wrapped one is checked for the
        // pinned interface.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof PinnedSectionListView$PinnedSectionListAdapter)) {
            return;
        }
        PinnedSectionListView$PinnedSectionListAdapter pinnedAdapter = (PinnedSectionListView$PinnedSectionListAdapter) adapter;
        // Converts the first visible list position to an adapter position. Header views make it
        // negative, which ends the search below. The min keeps footer positions inside the
        // adapter's range.
        int section = Math.min(getFirstVisiblePosition() - getHeaderViewsCount(), adapter.getCount() - 1);
        // Example: one header view, first visible position 5, so adapter position 4. If rows 0 and
        // 3 are pinned types, the loop stops at 3.
        while (section >= 0 && !pinnedAdapter.isItemViewTypePinned(adapter.getItemViewType(section))) {
            section--;
        }
        if (section < 0) {
            return;
        }
        if (section != pinnedPosition) {
            // Rebinding happens only when the section changes, so ordinary scrolling within a
            // section costs no getView calls.
            pinnedView = adapter.getView(section, pinnedView, this);
            ViewGroup.LayoutParams lp = pinnedView.getLayoutParams();
            // Positive fixed heights are kept; anything else is measured at natural height.
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinnedView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY), heightSpec);
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The pinned row is drawn after the children, so it covers the first visible rows.
        pinnedView.draw(canvas);
        canvas.restore();
    }
}
