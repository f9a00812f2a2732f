/*
 * Folds and unfolds the first child, the header, by changing its layout height during vertical
 * drags. The header's full height is read lazily by initHeader on first use and serves as the
 * upper bound. onInterceptTouchEvent claims a vertical drag past the touch slop when the header
 * can still shrink (upward) or grow (downward, with the listener's consent). onTouchEvent then
 * applies each move's delta through setHeaderHeight. dispatchTouchEvent reports every down, move,
 * up and cancel to the touch listener before normal dispatch.
 */
package com.galbetra.ZhangChengTongBus.widget.StickyLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout whose first child is a header that a vertical drag folds away and opens
 * again. Dragging up takes the touch while the header is still showing; dragging down takes it
 * only when the OnGiveUpTouchEventListener says the content is at its top. The header's height
 * stays between 0 and its height from the layout. Every touch is also reported to the
 * OnTouchOrScrollListener (down/move, then up).
 */
public class StickyLayout extends LinearLayout {

    private View header;
    /**
     * Full header height and upper clamp; -1 until initHeader runs.
     */
    private int originalHeaderHeight = -1;
    /**
     * Current header height, kept in step with the header's layout params by setHeaderHeight.
     */
    private int headerHeight;
    private int touchSlop;
    /**
     * Y of the last position the header was moved to, or of the down event; drag deltas are
     * measured from it.
     */
    private float lastY;

    private OnGiveUpTouchEventListener giveUpTouchEventListener;
    private OnTouchOrScrollListener touchOrScrollListener;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGiveUpTouchEventListener(OnGiveUpTouchEventListener listener) {
        this.giveUpTouchEventListener = listener;
    }

    public void setOnTouchOrScrollListener(OnTouchOrScrollListener listener) {
        this.touchOrScrollListener = listener;
    }

    /**
     * Finds the header and its full height the first time they are needed.
     */
    private boolean initHeader() {
        if (header == null && getChildCount() > 0) {
            header = getChildAt(0);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            // A positive fixed height in the layout params wins; otherwise the measured height is
            // used, which is only right once the header has been measured.
            originalHeaderHeight = lp != null && lp.height > 0 ? lp.height : header.getMeasuredHeight();
            headerHeight = originalHeaderHeight;
        }
        return header != null;
    }

    public void setHeaderHeight(int height) {
        if (!initHeader()) {
            return;
        }
        // Clamped to [0, originalHeaderHeight]. Example: full height 300, current 250, drag down
        // 80 gives 330, which clamps to 300.
        height = Math.max(0, Math.min(height, originalHeaderHeight));
        headerHeight = height;
        // Writing the layout params and requesting a layout is what actually resizes the header.
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchOrScrollListener != null) {
            int action = ev.getAction();
            // Reported before dispatch, so the listener hears every event, even those a child
            // consumes.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchOrScrollListener.onHandUp();
            } else if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                touchOrScrollListener.onHandDownOrMove();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The intercept check measures the drag from the down position.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!initHeader()) {
                    break;
                }
                float dy = ev.getY() - lastY;
                // lastY is not updated on moves that stay within the slop, so small moves add up
                // until they pass it.
                if (Math.abs(dy) > touchSlop) {
                    // Upward drags fold whenever any header is showing; the content below gets
                    // them only once the header is fully hidden.
                    boolean fold = dy < 0 && headerHeight > 0;
                    // Downward drags open the header only if the listener agrees, typically when
                    // the content is scrolled to its top.
                    boolean open = dy > 0 && headerHeight < originalHeaderHeight
                            && giveUpTouchEventListener != null
                            && giveUpTouchEventListener.giveUpTouchEvent(ev);
                    if (fold || open) {
                        // Resetting lastY here means the first move in onTouchEvent does not jump
                        // by the slop distance.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && initHeader()) {
            // Each move's delta changes the height directly, so a 20 px drag up takes 20 px off
            // the header.
            setHeaderHeight(headerHeight + (int) (ev.getY() - lastY));
            lastY = ev.getY();
        }
        // Always consuming keeps the gesture here once it has been intercepted or once no child
        // took the down.
        return true;
    }

    public interface OnGiveUpTouchEventListener {
        public boolean giveUpTouchEvent(MotionEvent event);
    }

    public interface OnTouchOrScrollListener {
        public void onHandDownOrMove();

        public void onHandUp();
    }
}
