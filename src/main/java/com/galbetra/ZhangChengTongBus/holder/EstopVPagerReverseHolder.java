/*
 * Sets up one page of a view pager around a ListView, gives the list an inflated header and
 * footer, and passes line details into the header's widgets: first and last station, price, bus
 * time, next-bus time and a collect checkbox. The constructor finds every view and attaches the
 * header and footer before any adapter is set. Callers then use setListView to supply the adapter
 * and item listener, and the setters to fill in text. Other code reads and writes the public flags
 * and the first-station layout, and the scroll listener is handed this whole holder.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.FirstVisibleReverseScrollListener;

public class EstopVPagerReverseHolder extends BaseHolder {

	private ListView listView;
	private TextView timeText;
	private View headerView;
	private View footerView;
	private TextView firstStationText;
	private TextView lastStationText;
	private CheckBox collCheckBox;
	/**
	 * Public and starts true; nothing in this class reads or changes it after that, so code
	 * outside the class keeps it up to date.
	 */
	public boolean isShowEstopInfo = true;
	public RelativeLayout layout_firstStationInfo;
	/**
	 * Starts false and, like the flag above, is changed only from outside this class.
	 */
	public boolean isScrollComplete = false;//是否滑动结束
	private LinearLayout bottomView;
	private TextView busPriceText;
	private TextView busTimeText;
	private TextView busNextText;
	private ImageView refreshView;

	@Override
	protected void destory() {

	}

	public EstopVPagerReverseHolder(Context context, View view, View.OnClickListener clickListener) {
		super(context, view, clickListener);

		listView = (ListView) view.findViewById(R.id.listview);
		timeText = (TextView) view.findViewById(R.id.tv_time);
		// Both layouts are inflated with a null parent, so the layout_ attributes on their XML
		// root elements are dropped.
		headerView = LayoutInflater.from(context).inflate(R.layout.estop_listview_item_top_reverse, null);
		footerView = LayoutInflater.from(context).inflate(R.layout.estop_listview_item_bottom, null);
		// The header and footer are added before setListView sets an adapter, because older
		// Android versions throw when addHeaderView follows setAdapter. The list wraps the
		// adapter, so header and footer take positions in item-click callbacks.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		firstStationText = (TextView) headerView.findViewById(R.id.tv_linewithToStation);
		lastStationText = (TextView) headerView.findViewById(R.id.tv_nextStation);
		collCheckBox = (CheckBox) headerView.findViewById(R.id.cb_collect);
		layout_firstStationInfo = (RelativeLayout) headerView.findViewById(R.id.layout_firstStationInfo);

		bottomView = (LinearLayout) footerView.findViewById(R.id.rl_bottom);
		// The listener gets this holder, which lets it reach the public fields above.
		listView.setOnScrollListener(new FirstVisibleReverseScrollListener(this));
		// The share view in the header and the map view in the footer report to the same listener,
		// so that listener has to tell them apart by view id.
		headerView.findViewById(R.id.tv_sharearound).setOnClickListener(clickListener);
		footerView.findViewById(R.id.ll_map).setOnClickListener(clickListener);
		busPriceText = (TextView) headerView.findViewById(R.id.tv_price);
		busTimeText = (TextView) headerView.findViewById(R.id.tv_busTime);
		busNextText = (TextView) headerView.findViewById(R.id.tv_nextTime);
		refreshView = (ImageView) view.findViewById(R.id.btn_refresh);
	}

	public void setIsColl(boolean b) {
		collCheckBox.setChecked(b);
	}

	public void setCollListener(CompoundButton.OnCheckedChangeListener listener) {
		collCheckBox.setOnCheckedChangeListener(listener);
	}

	public void setFirstStation(String firstStation) {
		setText(firstStationText, firstStation);
	}

	public void setLastStation(String lastStation) {
		setText(lastStationText, lastStation);
	}

	/**
	 * A null adapter keeps whatever adapter is already there. The item listener is always
	 * replaced, so passing null clears it.
	 */
	public void setListView(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
		if (adapter != null)
			listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * An empty string makes the overload below show the current clock time.
	 */
	public void refreshTime() {
		refreshTime("");
	}

	/**
	 * Null or empty text shows the current time as 24-hour HH:mm:ss in the default time zone, for
	 * example 14:05:09; any other text is shown exactly as given. A new formatter is built on each
	 * call, so no SimpleDateFormat instance is ever shared.
	 */
	public void refreshTime(String timeText) {

		if (TextUtils.isEmpty(timeText)) {
			long time = System.currentTimeMillis();
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
			String date = mSimpleDateFormat.format(new Date(time));
			this.timeText.setText(date);
		} else {
			this.timeText.setText(timeText);
		}

	}

	public void setBottomViewColor() {
		bottomView.setBackgroundResource(R.color.white);
	}

	/**
	 * The refresh button comes from the page view, not the header, and this holder sets no
	 * listener on it, so callers must attach their own.
	 */
	public ImageView getRefreshView() {
		return refreshView;
	}

	/**
	 * The price and both time setters fill header text views through the setText method inherited
	 * from BaseHolder.
	 */
	public void setBusPrice(String busPrice) {
		setText(busPriceText, busPrice);
	}

	public void setBusTime(String busTime) {
		setText(busTimeText, busTime);
	}

	public void setBusNext(String busNext) {
		setText(busNextText, busNext);
	}

}
