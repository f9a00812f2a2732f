/*
 * Handles touches for one list row, either as a sideways drag or as a tap. onInterceptTouchEvent
 * takes over from child views once a move is mostly horizontal and past the touch slop. From then
 * on onTouchEvent scrolls the content with the finger and stops the parent list from intercepting.
 * On release the content snaps back. A drag longer than a quarter of the width calls onSlide;
 * otherwise a touch that never moved counts as a tap. The down position and the sliding and moved
 * flags are shared between the two touch methods and reset on each ACTION_DOWN.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * List row container that follows a sideways drag. A drag wider than a quarter of the row reports
 * onSlide; the content springs back either way. A tap reports onClick, except that a tap in the
 * list's top strip (where a pinned group header is drawn) is first offered to headClick.
 */
public class SlideDelView extends LinearLayout {

    private OnSlideListenner listenner;
    /**
     * Distance in pixels a finger may travel before a move counts as a drag.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * True once the gesture has been claimed as a sideways drag.
     */
    private boolean sliding;
    /**
     * True once the finger has left the slop in any direction, which rules out a tap.
     */
    private boolean moved;

    public SlideDelView(Context context) {
        this(context, null);
    }

    public SlideDelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideListenner(OnSlideListenner listenner) {
        this.listenner = listenner;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is recorded here too, because when a child consumes the down, onTouchEvent
        // never sees it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Needing more horizontal than vertical travel leaves vertical gestures to the
                // list for scrolling.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startSlide();
                    // Intercepting sends the children a cancel and routes the rest of the gesture
                    // to onTouchEvent.
                    return true;
                }
                break;
        }
        return false;
    }

    private void startSlide() {
        sliding = true;
        moved = true;
        if (getParent() != null) {
            // Without this the enclosing list could intercept a later vertical drift and scroll
            // instead.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the switch; it is only meaningful for move and up, since down overwrites
        // downX.
        float dx = ev.getX() - downX;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                sliding = false;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Same test as the intercept, for when no child took the down and events arrive
                // here directly.
                if (!sliding && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startSlide();
                } else if (Math.abs(ev.getY() - downY) > touchSlop) {
                    moved = true;
                }
                if (sliding) {
                    // Negative scroll moves the content in the finger's direction; dragging 80 px
                    // right gives scrollTo(-80, 0).
                    scrollTo((int) -dx, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The content always snaps back on release; the listener decides what a slide
                // does.
                scrollTo(0, 0);
                if (sliding) {
                    // getWidth() / 4 is integer division. With width 400 the threshold is 100, so
                    // a 120 px drag calls onSlide and a 90 px drag does nothing.
                    if (Math.abs(dx) > getWidth() / 4 && listenner != null) {
                        listenner.onSlide();
                    }
                } else if (!moved && listenner != null) {
                    // A tap in the top strip goes to headClick first; onClick runs only if
                    // headClick returns false.
                    if (!(inHeadStrip(ev) && listenner.headClick())) {
                        listenner.onClick();
                    }
                }
                sliding = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps back without reporting anything.
                scrollTo(0, 0);
                sliding = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Whether the touch lies within one row height of the top of the enclosing list.
     */
    private boolean inHeadStrip(MotionEvent ev) {
        ViewParent parent = getParent();
        // Walks up the parents, since the row may be wrapped in other views inside the list.
        while (parent != null && !(parent instanceof AbsListView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return false;
        }
        int[] listLocation = new int[2];
        ((View) parent).getLocationOnScreen(listLocation);
        // Compares screen coordinates. Example: list top at y 200, row height 60, touch at raw y
        // 250 gives 50 ≤ 60, so the touch is in the strip.
        return ev.getRawY() - listLocation[1] <= getHeight();
    }

    public interface OnSlideListenner {
        public boolean headClick();

        public void onClick();

        public void onSlide();
    }
}
