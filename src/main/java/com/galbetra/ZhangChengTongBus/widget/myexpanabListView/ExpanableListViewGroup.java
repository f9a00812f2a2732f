/*
 * A LinearLayout that holds MyExpanableListView children, keeps each one in a list and sets itself
 * as the click listener of every child it records.
 */
package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 它是android中可展开列表的容器，这里面的孩子应该是自定义控件MyExpanableListView
 * 他将监听孩子的点击事件
 */
public class ExpanableListViewGroup extends LinearLayout implements View.OnClickListener {

	/**
	 * 存储自定义控件MyExpanableListView，通过addView或setChildView进行添加
	 */
	private List<MyExpanableListView> mLists = new ArrayList<MyExpanableListView>();
	public ExpanableListViewGroup(Context context) {
		super(context);
	}

	public ExpanableListViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The child is cast, so adding any other view type throws ClassCastException; only this
	 * one-argument overload records the child.
	 */
	public void addView(View child) {
		super.addView(child);
		MyExpanableListView v = (MyExpanableListView) child;
		mLists.add(v);
		v.setOnClickListener(this);// 监听孩子
	}

	/**
	 * Records children that are already present, such as ones inflated from XML. Each call appends
	 * them again, so calling it twice or mixing it with addView leaves duplicate entries.
	 */
	public void setChildView() {
		int size = getChildCount();
		for (int i = 0; i < size; i++) {
			View child = getChildAt(i);
			MyExpanableListView v = (MyExpanableListView) child;
			mLists.add(v);
			v.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		
	}
}
