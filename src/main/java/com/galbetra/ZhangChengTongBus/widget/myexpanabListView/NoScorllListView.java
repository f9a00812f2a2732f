/*
 * A ListView that sizes its height to fit every row, so it can sit inside a scrolling parent
 * without scrolling itself.
 */
package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 不可滑动listview
 * 高度随内容展开，用于嵌套在ScrollView里面
 */
public class NoScorllListView extends ListView {

	public NoScorllListView(Context context) {
		super(context);
	}

	public NoScorllListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, and AT_MOST with this size
		// lets ListView add up the heights of all rows.
		int sizeSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, sizeSpec);
	}
}
