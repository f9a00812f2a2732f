/*
 * Binds one page of the stop list. It finds the list, the refresh icon and the last-update time
 * label in the given page view, then adds a station header and a footer to the list. It reads the
 * header's first and last station, favourite, price, time and next-bus views. Both notice icons
 * share the caller's click listener, and a FirstVisibleScrollListener built with this holder
 * watches scrolling. Callers fill the header through the setters and give the list its adapter
 * through setListView.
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

import unnamed.FirstVisibleScrollListener;

public class EstopVPagerHolder extends BaseHolder {

    private ListView listView;
    private TextView timeView;
    private TextView firstStationView;
    private TextView lastStationView;
    private CheckBox collCheckBox;
    private LinearLayout bottomView;
    private TextView busPriceView;
    private TextView busTimeView;
    private TextView busNextView;
    private LinearLayout nextBusContainer;
    private View firstStationHeader;
    private View footerView;
    public RelativeLayout layout_firstStationInfo;

    private ImageView refreshView;

    public boolean isShowEstopInfo = true;
    public boolean isScrollComplete = false;

    public EstopVPagerHolder(Context context, View view, View.OnClickListener listener) {
        super(context, view, listener);
        listView = (ListView) view.findViewById(R.id.listView);
        timeView = (TextView) view.findViewById(R.id.last_time);

        //初始化头部与底部
        firstStationHeader = LayoutInflater.from(context).inflate(R.layout.busstationstart, null);
        footerView = LayoutInflater.from(context).inflate(R.layout.estop_foot_view, null);
        // Header and footer are added here, before setListView sets an adapter; older Android
        // versions throw if a header is added after the adapter.
        listView.addHeaderView(firstStationHeader);
        listView.addFooterView(footerView);

        firstStationView = (TextView) firstStationHeader.findViewById(R.id.first_station);
        lastStationView = (TextView) firstStationHeader.findViewById(R.id.last_station);
        collCheckBox = (CheckBox) firstStationHeader.findViewById(R.id.cb_collect);
        nextBusContainer = (LinearLayout) firstStationHeader.findViewById(R.id.llt_next_bus);
        layout_firstStationInfo = (RelativeLayout) firstStationHeader.findViewById(R.id.layout_firstStationInfo);
        bottomView = (LinearLayout) footerView.findViewById(R.id.lltBottom);

        listView.setOnScrollListener(new FirstVisibleScrollListener(this));

        View equipmentView = firstStationHeader.findViewById(R.id.iv_equipment);
        equipmentView.setOnClickListener(listener);
        View equipmentViewBottom = footerView.findViewById(R.id.ivNotice);
        equipmentViewBottom.setOnClickListener(listener);
        busPriceView = (TextView) firstStationHeader.findViewById(R.id.bus_line_price);
        busTimeView = (TextView) firstStationHeader.findViewById(R.id.bus_time);
        busNextView = (TextView) firstStationHeader.findViewById(R.id.bus_next);

        refreshView = (ImageView) view.findViewById(R.id.iv_refresh);
    }

    @Override
    protected void destory() {

    }

    public ListView getListView() {
        return listView;
    }

    public ImageView getRefreshView() {
        return refreshView;
    }

    /**
     * Same as refreshTime with an empty string, so it shows the current time.
     */
    public void refreshTime() {
        refreshTime("");
    }

    public void refreshTime(String str) {
        // Null or empty shows the device's current local time as HH:mm:ss, e.g. 14:05:09; any
        // other text is shown as given.
        if (TextUtils.isEmpty(str)) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String temp = formatter.format(curDate);
            timeView.setText(temp);
        } else {
            timeView.setText(str);
        }
    }

    public void setBottomViewColor() {
        bottomView.setBackgroundResource(R.color.linetail);
    }

    /**
     * A null or empty time hides the whole next-bus row rather than showing a blank value, and
     * busNextView keeps its old text while hidden.
     */
    public void setBusNext(String time) {
        if (!TextUtils.isEmpty(time)) {
            setText(busNextView, time);
            nextBusContainer.setVisibility(View.VISIBLE);
        } else {
            nextBusContainer.setVisibility(View.GONE);
        }
    }

    public void setBusPrice(String price) {
        setText(busPriceView, price);
    }

    public void setBusTime(String time) {
        setText(busTimeView, time);
    }

    public void setCollListener(CompoundButton.OnCheckedChangeListener listener) {
        collCheckBox.setOnCheckedChangeListener(listener);
    }

    public void setFirstStation(String station) {
        setText(firstStationView, station);
    }

    public void setIsColl(boolean isColl) {
        collCheckBox.setChecked(isColl);
    }

    public void setLastStation(String station) {
        setText(lastStationView, station);
    }

    /**
     * A null adapter keeps the current one, but the click listener is always replaced, so passing
     * null removes it.
     */
    public void setListView(BaseAdapter adapter, AdapterView.OnItemClickListener listener) {
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(listener);
    }
}
