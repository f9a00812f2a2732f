/*
 * A ListView that measures itself tall enough for every row, so it does not scroll on its own and
 * can sit inside another scrolling view.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScorllListView extends ListView {

    public NoScorllListView(Context context) {
        super(context);
    }

    public NoScorllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不限，使列表显示全部条目
        int multTwo = (1 << 29) - 1;
        // (1 << 29) - 1 is a large height that still fits in a MeasureSpec's size bits; with
        // AT_MOST, ListView adds up row heights up to that bound, so it measures all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(multTwo,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
