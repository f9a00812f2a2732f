/*
 * Draws a floating header over the top of the expandable list after the rows have been drawn. On
 * every draw it asks the listener to fill the header for the group of the first visible row. It
 * then measures the header to the list's inner width and paints it at the padded top-left corner.
 * The header view comes from the listener once, in setOnHeaderUpdateListener; until then nothing
 * is drawn.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

/**
 * Expandable list that draws, at its top, the header view from its OnHeaderUpdateListener filled
 * for the group of the first visible row. Nothing is drawn while a list header view is at the top.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView {

    private PinnedHeaderExpandableListView$OnHeaderUpdateListener headerUpdateListener;
    private View headerView;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderUpdateListener(PinnedHeaderExpandableListView$OnHeaderUpdateListener listener) {
        this.headerUpdateListener = listener;
        // The header view is fetched only here, so a listener that later hands out a different
        // view has no effect until it is set again.
        headerView = listener == null ? null : listener.getPinnedHeader();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the header is painted over them.
        super.dispatchDraw(canvas);
        if (headerView == null) {
            return;
        }
        // When the first visible row is a list header view, the packed position is the null value
        // and the group is -1, so nothing is pinned.
        int group = getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition()));
        if (group < 0) {
            return;
        }
        headerUpdateListener.updatePinnedHeader(headerView, group);
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // A positive fixed height in the header's layout params is used exactly; otherwise the
        // header takes its natural (unspecified) height.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // The header is re-measured every frame because updatePinnedHeader may have changed its
        // content.
        headerView.measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY), heightSpec);
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
        canvas.save();
        // Shifted by the list's padding so the header lines up with the rows, which are laid out
        // inside that padding.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        headerView.draw(canvas);
        canvas.restore();
    }
}
