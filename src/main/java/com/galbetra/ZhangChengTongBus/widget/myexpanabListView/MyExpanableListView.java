/*
 * Builds a collapsible section: a title row with text and an icon above a NoScorllListView, all
 * inflated into this LinearLayout. The constructors read the id and title, inflate the layout
 * through init and then apply the open state. setOpened stores the flag, sets the list's
 * visibility through setView and notifies the status listener. Rows and item clicks pass straight
 * to the inner list through setAdapter and setOnItemClickListener.
 */
package com.galbetra.ZhangChengTongBus.widget.myexpanabListView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;

/**
 * 自定义的可展开控件，ExpanableListView的容器
 * 包含标题、图标和列表
 */
public class MyExpanableListView extends LinearLayout implements View.OnClickListener {
	private ListView mListView;
	private TextView mTv_title;
	private ImageView mIv_icon;
	private ExpanableListViewEventListener mOnTitleBtnClickListener;
	private onStatusChange mTitleChangeListner;
	private RelativeLayout mTitle_title_layout;
	/**
	 * Starts true, so every new instance shows its list. The constructors apply it before any
	 * listener can be set, so no change callback fires at that point.
	 */
	private boolean mIsOpened = true;
	private int id;
	Context context;

	public MyExpanableListView(Context context) {
		super(context);
		String titleText = "";
		init(context, titleText, -1, R.drawable.mylist);
		setOpened(mIsOpened);
	}

	public MyExpanableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		String namespace = "http://schemas.android.com/apk/res/android";
		String _id = attrs.getAttributeValue(namespace, "id");
		if (_id != null) {
			// Drops the first character of the raw attribute value and parses the rest as an
			// integer; a remainder that is not a number throws NumberFormatException.
			id = Integer.valueOf(_id.substring(1));
		} else {
			id = -1;
		}
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyExpandList);
		// 标题文字
		int textId = a.getResourceId(0, -1);
		String titleText = "";
		if (textId != -1) {
			titleText = (String) getResources().getText(textId);
		}
		// 图标
		int icon = a.getResourceId(3, -1);
		int backGround = R.drawable.mylist;
		a.recycle();
		init(context, titleText, icon, backGround);
		setOpened(mIsOpened);
	}

	/**
	 * @param context
	 * @param titleText
	 *            标题
	 * @param icon
	 *            图标（未使用）
	 * @param backGround
	 *            背景（未使用）
	 */
	private void init(Context context, String titleText, int icon, int backGround) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.mylist_layout, this);
		// Inflating with this as root attaches the layout first, so these lookups find its views.
		// The lv view must be a NoScorllListView, or the cast throws.
		mListView = (NoScorllListView) findViewById(R.id.lv);
		mTv_title = (TextView) findViewById(R.id.tv_title);
		mTitle_title_layout = (RelativeLayout) findViewById(R.id.title_title_layout);
		mIv_icon = (ImageView) findViewById(R.id.iv_icon);
		mTv_title.setText(titleText);
	}

	public Bitmap createRepeater(int count, Bitmap src) {
		if (count == 0) {
			count = 1;
		}
		// Rounds count divided by the source height up. For example, height 10 and count 25 give
		// (10 + 24) / 10 = 3 copies, drawn at y 0, 10 and 20 on a bitmap 25 pixels tall, so the
		// last copy is cut off.
		int newHeight = (src.getHeight() + count - 1) / src.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), count, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < newHeight; ++i) {
			canvas.drawBitmap(src, 0, src.getHeight() * i, null);
		}
		return bitmap;
	}

	/**
	 * Returns the field set by the constructor or setId, which is -1 when the layout gave no id,
	 * rather than the framework's view id.
	 */
	public int getId() {
		return id;
	}

	/**
	 * 获取列表是否打开
	 */
	public boolean isOpened() {
		return mIsOpened;
	}

	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	public void setAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	public void setIcon(int icon) {
		if (mIv_icon != null) {
			mIv_icon.setImageResource(icon);
		}
	}

	/**
	 * 设置id
	 * 
	 * @param id
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * 隐藏列表
	 */
	public void setListViewGoen() {
		// INVISIBLE keeps the list's space in the layout, unlike the GONE used by setView, and
		// leaves mIsOpened unchanged.
		mListView.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置展开状态变化监听
	 * @param listener
	 */
	public void setOnChangeListner(onStatusChange listener) {
		mTitleChangeListner = listener;
	}

	/**
	 * 设置标题按钮点击事件监听
	 * @param listener
	 */
	public void setOnEventListener(ExpanableListViewEventListener listener) {
		mOnTitleBtnClickListener = listener;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}

	/**
	 * 设置是否展开列表
	 * @param isOpened
	 */
	public void setOpened(boolean isOpened) {
		// Visibility is updated before the listener runs, so the callback sees the new state
		// already applied.
		mIsOpened = isOpened;
		setView();
		if (mTitleChangeListner != null) {
			mTitleChangeListner.onChange(isOpened);
		}
	}

	public void setSinge() {
		mListView.setBackgroundColor(Color.parseColor("#F1F1F1"));
		mListView.setVisibility(View.INVISIBLE);
	}

	/**
	 * 设置标题内容
	 * @param titleText
	 * @param textColor
	 */
	public void setTitleText(String titleText, String textColor) {
		// An empty string leaves the current text or colour unchanged; a colour string that
		// Color.parseColor cannot read throws IllegalArgumentException.
		if (mTv_title != null && !"".equals(titleText)) {
			mTv_title.setText(titleText);
		}
		if (mTv_title != null && !"".equals(textColor)) {
			mTv_title.setTextColor(Color.parseColor(textColor));
		}
	}

	public void setView() {
		if (mIsOpened) {
			mListView.setVisibility(View.VISIBLE);
		} else {
			mListView.setVisibility(View.GONE);
		}
	}

	public interface ExpanableListViewEventListener {
		public void onTitleBtnClick(int type);
	}

	public interface onStatusChange {
		public void onChange(boolean isOpened);
	}
}
