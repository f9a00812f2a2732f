/*
 * An ExpandableListView that keeps at most one group open and pins that group's header at the top
 * while its rows are scrolled past. onGroupExpand records expandIndex and collapses the other
 * indexes, and hasHeader plus dispatchDraw use that index to paint headerView over the first row.
 * The two touch handlers share downTime, lastX, lastY and childMove: a quick tap inside the top
 * 40dp collapses the pinned group, and a mostly horizontal drag is left to the children. Scroll
 * state changes are passed to MainActivity.instance as slideUp or slideDown calls.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.GroupViewHolder;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.androidapi.util.DensityUtil;

public class MyPinListView extends ExpandableListView implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnGroupExpandListener {

    static final String TAG = MyPinListView.class.getSimpleName();
    View headerView;

    // 当前展开的group的index
    private int expandIndex = 1;
    /**
     * Time of the last ACTION_DOWN; set to -2 once the finger moves, so the later tap check (now
     * minus downTime under 1000 ms) fails for drags.
     */
    private long downTime = -1;
    /**
     * Down position, used by each ACTION_MOVE to measure how far the finger has travelled.
     */
    private float lastX = -1;
    private float lastY = -1;

    private onPinExpandListenner mOnPinExpandListenner;// 回调接口，当ExpandGroup时调用监听

    /**
     * 点击顶部固定的分组头时收起该分组
     */
    public MyPinListView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The list listens to its own group expand and click events, so expandIndex and headerView
        // follow what the user does.
        setOnGroupExpandListener(this);
        setOnGroupClickListener(this);

        setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.i(TAG, "onScrollStateChanged: " + scrollState);
                switch (scrollState) {
                    // Idle calls MainActivity.instance.slideUp() and a touch scroll calls
                    // slideDown(); a fling calls neither, so the last call stays in effect until
                    // the list stops.
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        //滚动结束
                        MainActivity.instance.slideUp();
                        break;
                    case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        //滑动
                        MainActivity.instance.slideDown();
                        break;
                    case OnScrollListener.SCROLL_STATE_FLING:
                        //用户在手指离开屏幕之前，由于用力的滑了一下，视图能依靠惯性继续滑动，这时候
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


    }


    /**
     * Set on the first mostly horizontal move; until the next down, up or cancel, every move
     * returns false from onInterceptTouchEvent, leaving the gesture to the child views.
     */
    boolean childMove = false;
    /**
     * Field shadowed by the local temp variables in refreshHeadView and onGroupExpand.
     */
    View temp;

    @Override
    public void addView(View child) {
        super.addView(child);
    }


    /**
     * True only when expandIndex is a real index and that group is still expanded, since a
     * collapse does not reset expandIndex.
     */
    private boolean hasEcpand() {
        return expandIndex >= 0 && isGroupExpanded(expandIndex);
    }

    @Override
    public boolean expandGroup(int groupPos) {
        return super.expandGroup(groupPos);
    }

    /**
     * Returns -1 instead of a stale index once the recorded group has been collapsed.
     */
    public int getExpandIndex() {
        boolean expand = expandIndex >= 0 && isGroupExpanded(expandIndex);
        return expand ? expandIndex : -1;
    }

    /**
     * 展开的分组头是否需要固定在顶部绘制
     *
     * @return 第一个可见项属于当前展开的分组时为true
     */
    public boolean hasHeader() {
        // Compares the group of the first visible flat position with expandIndex, so the pin shows
        // only while that group's header or children are at the top.
        return hasEcpand()
                && getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition())) == expandIndex;
    }

    public void setOnPinExpandListenner(onPinExpandListenner mListenner) {
        this.mOnPinExpandListenner = mListenner;
    }

    /**
     * Takes the first child as header only when it carries a GroupViewHolder tag, so a child row
     * is never pinned.
     */
    public void refreshHeadView() {
        Log.i(TAG, "refreshHeadView: refresh");
        if (expandIndex == 0 || expandIndex == -1) {
            //只有第一个
            View temp = getChildAt(0);
            if (temp != null && temp.getTag() instanceof GroupViewHolder) {
                Log.i(TAG, "refreshHeadView: assign the view to headerview");
                headerView = temp;
            }
        }
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // Recorded before the other groups are collapsed, so the listener and the pin logic
        // already see the new group.
        expandIndex = groupPosition;
        if (groupPosition == 0) {
            View temp = getChildAt(0);
            if (temp != null && temp.getTag() instanceof GroupViewHolder) {
                headerView = temp;
            }
        }
        if (mOnPinExpandListenner != null) {
            mOnPinExpandListenner.onGroupExpand(groupPosition);
        }
        // Collapses each index below getCount() except the new one, so only the new group stays
        // open.
        for (int i = 0; i < getCount(); i++) {
            if (i != groupPosition) {
                // group收起
                collapseGroup(i);
            }
        }

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The clicked group row becomes the view drawn as the pinned header.
        headerView = v;
        View actor = headerView.findViewById(R.id.actor);
        if (actor != null) {
            // Checked before the default handling toggles the group, so true means this click will
            // collapse it, and actor is re-enabled.
            boolean experssed = isGroupExpanded(groupPosition);
            if (experssed) {
                actor.setEnabled(true);
            }
        }

        // Returning false lets ExpandableListView carry on with its own expand or collapse.
        return false;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the header is painted over them.
        super.dispatchDraw(canvas);
        if (hasHeader()) {
            if (headerView == null) {
                // Falls back to the first visible child when no header has been recorded yet.
                headerView = this.getChildAt(0);
            }
            // View.draw does not offset by the view's own position, so the header lands at the
            // top-left of the list.
            headerView.draw(canvas);
        }
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        return super.performItemClick(view, position, id);
    }

    public void setHeaderNull() {
        headerView = null;
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            lastX = ev.getX();
            lastY = ev.getY();
            childMove = false;
        }

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float movedx = Math.abs(ev.getX() - lastX);
            float movedy = Math.abs(ev.getY() - lastY);
            // Any move above 0.1 px in either axis marks the gesture as a drag rather than a tap.
            if (movedx > 0.1 || movedy > 0.1) {
                downTime = -2;
            }
            if (childMove) {
                return false;
            }
            // Example: moving 30 px across and 5 px down is horizontal, so the list stops
            // intercepting and the child gets the gesture.
            if (movedx > movedy) {
                childMove = true;
                return false;
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            childMove = false;

            // Example: with 40dp at density 2, an up at y = 60 px under 1000 ms after the down
            // counts as a tap on the pinned header.
            if (System.currentTimeMillis() - downTime < 1000) {

                Log.i(TAG, "onTouchEvent: y=" + ev.getY());
                if (ev.getY() > 0 && ev.getY() <= DensityUtil.dip2px(mContext, 40f)) {
                    //第一行的点击事件
                    if (hasEcpand() && getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition())) == expandIndex) {
                        collapseGroup(expandIndex);
                        // Returning true consumes the up, so the row underneath gets no click.
                        return true;
                    }
                }
            }
        }
        if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            childMove = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private Context mContext;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same tap check for gestures the list itself is handling, using downTime recorded by
        // onInterceptTouchEvent on the down.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            childMove = false;
            if (System.currentTimeMillis() - downTime < 1000) {
                Log.i(TAG, "onTouchEvent: y=" + ev.getY());
                if (ev.getY() > 0 && ev.getY() <= DensityUtil.dip2px(mContext, 40f)) {
                    //第一行的点击事件
                    if (hasEcpand() && getPackedPositionGroup(getExpandableListPosition(getFirstVisiblePosition())) == expandIndex) {
                        collapseGroup(expandIndex);
                        return true;
                    }
                }
            }

        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    /**
     * Callback fired from onGroupExpand with the group that was just opened.
     */
    public interface onPinExpandListenner {
        public void onGroupExpand(int p);
    }

}
