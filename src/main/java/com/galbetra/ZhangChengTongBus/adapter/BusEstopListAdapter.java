/*
 * Turns one bus line's station list and its live vehicle statuses into timeline rows.
 * setDataSource takes a BusEStop, flags each Station in place (selected index, get-off station,
 * buses arriving or en route) and computes through bulidCurrStationBusData how many stops away the
 * nearest two buses are. It then publishes the lists to MyApplication and refreshes. getView
 * renders each row from those flags plus reqStationId, selectedIndex and compactMode. The
 * onSelectDownIndex listener is told about the requested station and the saved get-off station, so
 * it must be set before data arrives.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BusEstopGetOffClickListener;
import unnamed.BusEstopMapClickListener;
import unnamed.BusEstopViewHolder;

public class BusEstopListAdapter extends BaseAdapter implements IValueNames {

    /**
     * Id of the line in the last BusEStop passed to setDataSource; compared with the saved
     * sha_line_id to decide whether the saved get-off station applies.
     */
    public int lineId;
    /**
     * Id of the station the data was requested for; its row is drawn highlighted and reported to
     * the listener each time getView binds it.
     */
    public int reqStationId;
    /**
     * 站点列表
     */
    private List<Station> stations = new ArrayList<Station>();
    /**
     * 当前站点
     */
    private int selectedIndex = 200;

    /**
     * Receives onSelectedIndex from setDataSource for the get-off station and from getView for the
     * requested station.
     */
    private onSelectDownIndex listener;
    /**
     * 当前线路
     */
    private Line line;

    /**
     * Last non-null BusEStop given to setDataSource, exposed through getBusEstop.
     */
    private BusEStop busEstop;
    /**
     * Set only by the four-argument constructor; when true the selected row hides its detail block
     * and every row is recolored by its position relative to selectedIndex.
     */
    private boolean compactMode;

    /**
     * Builds an empty adapter; rows appear only after setDataSource is called.
     */
    public BusEstopListAdapter(Context context, onSelectDownIndex listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * The listener is assigned before setDataSource runs because setDataSource may call it right
     * away when the saved get-off station is on this line.
     */
    public BusEstopListAdapter(Context context, BusEStop busLine, onSelectDownIndex listener, boolean compactMode) {
        super(context);
        this.listener = listener;
        this.compactMode = compactMode;
        setDataSource(busLine);
    }

    /**
     * Static accessor for the adapter's own listener field.
     */
    public static onSelectDownIndex getListener(BusEstopListAdapter tAdapter) {
        return tAdapter.listener;
    }

    /**
     * 设置状态、距离与前站数的文字及颜色
     *
     * @param stateView    状态view
     * @param distanceview 距离view
     * @param stopsView    前站数view
     * @param position     相距站数
     */
    private void applyStatusColors(final TextView stateView, final TextView distanceview,
                                   final TextView stopsView, int position) {
        // The value is the number of stops between a bus and the station: -1 shows the fuctime
        // text in color_bac, 0 and 1 show their own texts in dark_orange, and any other value is
        // written as that number followed by the stations string in white, so 3 becomes "3" plus
        // that string.
        switch (position) {
            case -1:
                stateView.setText(R.string.fuctime);
                stateView.setTextColor(context.getResources().getColor(R.color.color_bac));
                distanceview.setTextColor(context.getResources().getColor(R.color.color_bac));
                stopsView.setTextColor(context.getResources().getColor(R.color.color_bac));
                break;
            case 0:
                stateView.setText(R.string.busstopstoop);
                stateView.setTextColor(context.getResources().getColor(R.color.dark_orange));
                distanceview.setTextColor(context.getResources().getColor(R.color.dark_orange));
                stopsView.setTextColor(context.getResources().getColor(R.color.dark_orange));
                break;
            case 1:
                stateView.setText(R.string.busstopnearby);
                stateView.setTextColor(context.getResources().getColor(R.color.dark_orange));
                distanceview.setTextColor(context.getResources().getColor(R.color.dark_orange));
                stopsView.setTextColor(context.getResources().getColor(R.color.dark_orange));
                break;
            default:

                stateView.setText(position + context.getString(R.string.stations));
                stateView.setTextColor(context.getResources().getColor(R.color.white));
                distanceview.setTextColor(context.getResources().getColor(R.color.white));
                stopsView.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }
        // The distance and stop-count views are always reset to the placeholder here, whatever the
        // case above.
        distanceview.setText("---");
        stopsView.setText("---");

    }


    /**
     * Returns the live backing list itself, so changes made through it show up in the adapter.
     */
    public static List getStations(BusEstopListAdapter t) {
        return t.stations;
    }

    /**
     * Returns null until setDataSource has received a non-null BusEStop.
     */
    public static BusEStop getBusEstop(BusEstopListAdapter t) {
        return t.busEstop;
    }

    /**
     * 当前车状态数据
     * @param vehicles 当前车数据
     * @param stationsArr 站台列表
     */
    public void bulidCurrStationBusData(List<Status> vehicles,
                                        List<Station> stationsArr) {

        // Runs only when both lists exist and selectedIndex points inside stationsArr, so with the
        // starting value 200 and a shorter line nothing is computed.
        if (vehicles != null && stationsArr != null && selectedIndex < stationsArr.size()) {
            int i = 0;
            // i tracks each status's position in vehicles, skipped ones included, so
            // vehicles.get(i - 1) is always the status listed just before this one.
            for (Status inf : vehicles) {
                // sno is 1-based, so sno - 1 is the station index; only buses at or before the
                // selected station count. Each qualifying status overwrites latest and second, so
                // the values left are from the last qualifying status in list order.
                if ((inf.sno - 1) <= selectedIndex) {

                    // This branch depends only on whether the station after the selected one is
                    // flagged as having a bus en route (set by setDataSource before this call),
                    // not on the current status; the gaps are then measured from the previous
                    // status rather than this one.
                    if (stationsArr != null && (stationsArr.size() - 1) > selectedIndex
                            && (stationsArr.get(selectedIndex + 1).isOnway)) {
                        if (i > 0) {
                            stationsArr.get(selectedIndex).latest = (selectedIndex)
                                    - (vehicles.get(i - 1).sno - 1);
                        }
                        if (inf.vehicle.size() > 1) {
                            if (i > 0) {
                                stationsArr.get(selectedIndex).second = (selectedIndex)
                                        - (vehicles.get(i - 1).sno - 1);
                            }
                        } else {
                            // With a single vehicle here, the second bus is taken from two
                            // statuses back: selectedIndex 6 with that status at sno 3 gives 6 - 2
                            // = 4.
                            if (i > 1) {
                                stationsArr.get(selectedIndex).second = (selectedIndex)
                                        - (vehicles.get(i - 2).sno - 1);
                            } else {// 从最前面的看有没有2个以上的vehicleNo显示
                                // For the first two statuses, a second value is set only when the
                                // first status sits at sno 1 with more than one vehicle and there
                                // is a previous status to measure from.
                                if (vehicles.get(0).sno == 1
                                        && vehicles.get(0).vehicle.size() > 1) {
                                    if (i > 0) {
                                        stationsArr.get(selectedIndex).second = (selectedIndex)
                                                - (vehicles.get(i - 1).sno - 1);
                                    }
                                }
                            }
                        }
                    } else {
                        // Worked example: selectedIndex 5 and statuses at sno 2 and sno 4, each
                        // with one vehicle, next station not en route. The first gives latest 5 -
                        // 1 = 4 and no second, since i is 0; the second gives latest 5 - 3 = 2 and
                        // second 5 - (2 - 1) = 4 from the previous status.
                        stationsArr.get(selectedIndex).latest = (selectedIndex)
                                - (inf.sno - 1);
                        // More than one vehicle in this status puts the second-nearest bus at the
                        // same spot, so second equals latest.
                        if (inf.vehicle.size() > 1) {
                            stationsArr.get(selectedIndex).second = (selectedIndex)
                                    - (inf.sno - 1);
                        } else if (i > 0) {
                            stationsArr.get(selectedIndex).second = selectedIndex
                                    - (vehicles.get(i - 1).sno - 1);
                        }
                    }
                }
                i++;
            }
        }

    }


    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return stations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BusEstopViewHolder holder;
        // Recycled rows reuse their holder from the tag, which is why the branches below set
        // visibility, colors and padding in both cases instead of relying on layout defaults.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lineinfo_stations_listitem, null);
            holder = new BusEstopViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.arriveView = (TextView) convertView.findViewById(R.id.arrive);
            holder.onWayView = (TextView) convertView.findViewById(R.id.onway);
            holder.indexView = (TextView) convertView.findViewById(R.id.station_index);
            holder.topLineView = (ImageView) convertView.findViewById(R.id.img_top);
            holder.bottomLineView = (ImageView) convertView.findViewById(R.id.img_bottom);
            holder.dividerView = (View) convertView.findViewById(R.id.divider_line);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.ll_detail_container);
            holder.selectedIconView = (ImageView) convertView.findViewById(R.id.img_selected);
            holder.segmentView = (ImageView) convertView.findViewById(R.id.img_segment);
            holder.selectedSegmentView = (ImageView) convertView.findViewById(R.id.img_selected_segment);
            holder.lineContainer = (LinearLayout) convertView.findViewById(R.id.ll_line_container);
            holder.indexContainer = (LinearLayout) convertView.findViewById(R.id.ll_station_index);
            holder.latestStatusView = (TextView) convertView.findViewById(R.id.status_latest);
            holder.secondStatusView = (TextView) convertView.findViewById(R.id.status_second);
            holder.secondDistanceView = (TextView) convertView.findViewById(R.id.distance_second);
            holder.latestDistanceView = (TextView) convertView.findViewById(R.id.distance_latest);
            holder.secondExtraView = (TextView) convertView.findViewById(R.id.extra_second);
            holder.latestExtraView = (TextView) convertView.findViewById(R.id.extra_latest);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_refresh);
            holder.mapContainer = (LinearLayout) convertView.findViewById(R.id.ll_map_container);
            holder.getOffIconView = (ImageView) convertView.findViewById(R.id.get_off_icon_view);

            convertView.setTag(holder);
        } else {
            holder = (BusEstopViewHolder) convertView.getTag();
        }

        // 设置开始的关线
        if (position == 0) {
            holder.topLineView.setVisibility(View.GONE);
        } else {
            holder.topLineView.setVisibility(View.VISIBLE);
        }
        if (position == stations.size() - 1) {
            // 结束关线
            holder.bottomLineView.setVisibility(View.GONE);
            holder.segmentView.setVisibility(View.GONE);
            holder.selectedSegmentView.setVisibility(View.GONE);
        } else {
            holder.bottomLineView.setVisibility(View.VISIBLE);
            holder.segmentView.setVisibility(View.VISIBLE);
            holder.selectedSegmentView.setVisibility(View.VISIBLE);
        }

        Station station = stations.get(position);
        holder.nameView.setText(station.name);
        String zeroIndex = "";
        // Numbers are 1-based and padded to two digits: position 0 shows "01", position 9 shows
        // "10".
        if (position + 1 < 10) {
            zeroIndex = "0";
        }
        holder.indexView.setText(zeroIndex + String.valueOf(position + 1));
        // setDataSource marks every station it loads as able to be a get-off station, so with its
        // data the click listener is attached to each row's get-off icon.
        if (station.isCanSetGetOff) {
            holder.getOffIconView.setOnClickListener(new BusEstopGetOffClickListener(this, station, position));
            holder.indexView.setBackgroundResource(R.drawable.gao_icon);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.bus_line_setget_off));
        } else {
            holder.indexView.setBackgroundResource(R.drawable.gao_icon);
            holder.indexView.setClickable(false);
        }
        // 是否是下车站点
        if (station.isGetOffStation) {
            holder.getOffIconView.setVisibility(View.VISIBLE);
            // 结束关线
            if (position == stations.size() - 1) {
                holder.segmentView.setVisibility(View.GONE);
            } else {
                holder.segmentView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.getOffIconView.setVisibility(View.GONE);
        }
        // The requested station's row is highlighted; the listener is called on every bind of this
        // row, so scrolling it back into view reports the index again.
        if (station.id == reqStationId) {
            listener.onSelectedIndex(position, true);
            holder.indexView.setBackgroundResource(R.drawable.gao_selected_icon);
            // 设置选中
            holder.selectedIconView.setVisibility(View.VISIBLE);
            // Compact mode hides the detail block and keeps the 16 dp padding of ordinary rows;
            // otherwise the detail block is shown with 10 dp top and 6 dp bottom padding.
            if (compactMode) {
                holder.detailLayout.setVisibility(View.GONE);
                holder.nameView.setPadding(0, SystemUtils.dip2px(context, 16), 0,
                        SystemUtils.dip2px(context, 16));
            } else {
                holder.detailLayout.setVisibility(View.VISIBLE);
                holder.nameView.setPadding(0, SystemUtils.dip2px(context, 10), 0,
                        SystemUtils.dip2px(context, 6));
            }
            // 结束关线
            if (position == stations.size() - 1) {
                // Unlike other last rows, the selected last row keeps its bottom line and selected
                // segment visible.
                holder.bottomLineView.setVisibility(View.VISIBLE);
                holder.segmentView.setVisibility(View.GONE);
                holder.selectedSegmentView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomLineView.setVisibility(View.VISIBLE);
                if (compactMode) {
                    holder.segmentView.setVisibility(View.VISIBLE);
                } else {
                    holder.segmentView.setVisibility(View.GONE);
                }
                holder.selectedSegmentView.setVisibility(View.VISIBLE);
            }
            // The selected row shows no number, only the selected icon background, over orange
            // containers.
            holder.indexView.setText("");
            holder.indexContainer.setBackgroundResource(R.color.orange_bg);
            holder.lineContainer.setBackgroundResource(R.color.orange_bg);
            holder.nameView.setTextColor(context.getResources().getColor(
                    R.color.white));
        } else {
            // Non-selected rows undo every highlight a recycled selected row may carry: icon,
            // detail block, selected segment, orange backgrounds, padding and white text.
            holder.selectedIconView.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.GONE);
            // 结束关线
            if (position == stations.size() - 1) {
                holder.segmentView.setVisibility(View.GONE);
            } else {
                holder.segmentView.setVisibility(View.VISIBLE);
            }
            holder.selectedSegmentView.setVisibility(View.GONE);
            holder.indexContainer.setBackgroundResource(R.drawable.gao_icon_bg);
            holder.lineContainer.setBackgroundResource(R.color.transparent);
            holder.nameView.setPadding(0, SystemUtils.dip2px(context, 16), 0,
                    SystemUtils.dip2px(context, 16));
            holder.nameView.setTextColor(context.getResources().getColor(
                    R.color.title_color));
        }
        // 是否是在站附近
        if (station.isArrive) {
            holder.arriveView.setVisibility(View.VISIBLE);
            int arriveNum = station.arriveNum;
            String arriveStr = "";
            // The bus count is shown as "x" plus the number, so 2 becomes "x2"; counts below 1
            // show only the icon.
            if (arriveNum >= 1) {
                arriveStr = "x" + arriveNum;
            }
            holder.arriveView.setText(arriveStr);
            // Both branches use the same icon and color; the requested and get-off rows only add
            // 10 dp of top padding.
            if (station.id == reqStationId || station.isGetOffStation) {
                Drawable drawable = context.getResources().getDrawable(
                        R.drawable.gao_icon_bus_arrive);
                holder.arriveView.setCompoundDrawablesWithIntrinsicBounds(null,
                        drawable, null, null);
                holder.arriveView.setTextColor(context.getResources().getColor(
                        R.color.dark_orange));

                holder.arriveView.setPadding(0, SystemUtils.dip2px(context, 10), 0, 0);
            } else {
                Drawable drawable = context.getResources().getDrawable(
                        R.drawable.gao_icon_bus_arrive);
                holder.arriveView.setCompoundDrawablesWithIntrinsicBounds(null,
                        drawable, null, null);
                holder.arriveView.setTextColor(context.getResources().getColor(
                        R.color.dark_orange));
                holder.arriveView.setPadding(0, 0, 0, 0);
            }
            holder.arriveView.setCompoundDrawablePadding(DensityUtil.dip2px(
                    context, 2));
        } else {
            holder.arriveView.setVisibility(View.GONE);
        }

        // 是否是在途站
        if (station.isOnway) {
            holder.onWayView.setVisibility(View.VISIBLE);
            int onWayNum = station.onWayNum;
            String onWayStr = "";
            // Same labeling as arrivals: 3 buses en route show "x3", fewer than 1 shows just the
            // icon, in bus_do color.
            if (onWayNum >= 1) {
                onWayStr = "x" + onWayNum;
            }
            holder.onWayView.setText(onWayStr);
            if (station.id == reqStationId || station.isGetOffStation) {
                Drawable drawable1 = context.getResources().getDrawable(
                        R.drawable.gao_icon_bus_onway);
                holder.onWayView.setCompoundDrawablesWithIntrinsicBounds(null,
                        drawable1, null, null);
                holder.onWayView.setTextColor(context.getResources().getColor(
                        R.color.bus_do));
                holder.onWayView.setPadding(0, SystemUtils.dip2px(context, 10), 0, 0);
            } else {
                Drawable drawable1 = context.getResources().getDrawable(
                        R.drawable.gao_icon_bus_onway);
                holder.onWayView.setCompoundDrawablesWithIntrinsicBounds(null,
                        drawable1, null, null);
                holder.onWayView.setTextColor(context.getResources().getColor(
                        R.color.bus_do));
                holder.onWayView.setPadding(0, 0, 0, 0);
            }
            holder.onWayView.setCompoundDrawablePadding(DensityUtil.dip2px(
                    context, 2));
        } else {
            holder.onWayView.setVisibility(View.GONE);
        }

        // latest and second hold the stop gaps computed by bulidCurrStationBusData for the nearest
        // and second-nearest buses.
        applyStatusColors(holder.latestStatusView, holder.latestDistanceView, holder.latestExtraView, station.latest);
        applyStatusColors(holder.secondStatusView, holder.secondDistanceView, holder.secondExtraView, station.second);
        // Each bind stamps the row with the current clock time, so it shows when the row was last
        // drawn.
        refreshTime(holder.timeView);

        // A new listener object carrying this station and position is attached on every bind.
        holder.mapContainer.setOnClickListener(new BusEstopMapClickListener(this, station, position));
        // Compact mode runs last and overrides the name color, index icon and index background set
        // above, including the orange background of the requested row.
        if (compactMode) {

            // Rows before selectedIndex are drawn as passed, the selected one as current and later
            // ones as upcoming.
            if (position < selectedIndex) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.bus_state_go_off));
                holder.indexView.setBackgroundResource(R.drawable.gao_right_icon);
            } else if (position == selectedIndex) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
                holder.indexView.setBackgroundResource(R.drawable.gao_selected_icon);
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.text_cd));
                holder.indexView.setBackgroundResource(R.drawable.gao_icon);
            }
            holder.indexContainer.setBackgroundResource(R.drawable.gao_icon_bg);
        }
        return convertView;
    }

    /**
     * 刷新日期
     */
    public void refreshTime(TextView timeView) {
        // A new formatter is made per call, using the default locale and time zone; at 2:05:09 PM
        // the view shows the refresh string followed by "14:05:09".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        String str = formatter.format(curDate);
        timeView.setText(getString(R.string.refresh) + str);
    }


    /**
     * 设置站点与实时公交车信息
     *
     * @param busLine 线路站点及公交车状态数据
     */
    public void setDataSource(BusEStop busLine) {
        // A null argument leaves the adapter and its data unchanged.
        if (busLine != null) {
            this.busEstop = busLine;
            stations.clear();
            List<Status> status = this.busEstop.status;
            List<Station> sta = this.busEstop.line_home.sta;

            // The raw station list is stored globally before any flags are set, but it holds the
            // same Station objects that are flagged below, so readers of "all_station" see those
            // flags too.
            MyApplication.instance.putData("all_station", sta);

            // 初始化线路
            lineId = this.busEstop.line_home.line.id;
            this.line = this.busEstop.line_home.line;
            this.reqStationId = this.busEstop.req_sta_id;
            // Both saved values default to -1 when absent; the get-off station applies only if the
            // saved line id equals this line's id.
            int downStationId = SharedPreUtil.getIntValue(context, "downStationId", -1);
            int shaLineID = SharedPreUtil.getIntValue(context, "sha_line_id", -1);
            List<Station> stationsArr = new ArrayList<Station>();
            // Finds the first station matching the requested id; if none matches, selectedIndex
            // keeps its previous value.
            for (int i = 0; i < sta.size(); i++) {
                Station inf = sta.get(i);
                if (reqStationId == inf.id) {
                    selectedIndex = i;
                    break;
                }
            }
            for (int i = 0; i < sta.size(); i++) {
                Station inf1 = sta.get(i);
                inf1.isCanSetGetOff = true;
                // Each station whose id equals the saved get-off id, on the saved line, is marked
                // and reported to the listener with its index; all others have the flag cleared.
                if (inf1.id == downStationId && shaLineID == lineId) {
                    inf1.isGetOffStation = true;
                    listener.onSelectedIndex(i, true);
                } else {
                    inf1.isGetOffStation = false;
                }
                stationsArr.add(inf1);
            }

            if (status != null) {
                for (int i = 0; i < status.size(); i++) {
                    Status inf = status.get(i);
                    // sno is 1-based; the guard keeps the station index inside the list, so with
                    // 10 stations sno 1 to 10 pass.
                    int position = inf.sno - 1;
                    if (position >= 0 && position < stationsArr.size()) {
                        try {
                            if (inf.stop == 0) {// 在途站
                                // A bus en route (stop 0) marks the station after its position, at
                                // index sno; for sno equal to the station count that index is past
                                // the end and the empty catch skips it.
                                stationsArr.get(inf.sno).isOnway = true;
                                stationsArr.get(inf.sno).onWayNum = inf.getEstopNum();
                            }
                        } catch (Exception exception) {
                        }
                        // Separate try blocks keep a failure in the en-route case from skipping
                        // the arrival case; a bus at a stop (stop 1) marks its own station, at
                        // index sno - 1.
                        try {
                            if (inf.stop == 1) {// 在站
                                stationsArr.get(position).isArrive = true;
                                stationsArr.get(position).arriveNum = inf.getEstopNum();
                            }
                        } catch (Exception exception) {
                        }
                    }
                }
            }

            // sta 站点列表
            // status 公交车状态列表
            bulidCurrStationBusData(status, stationsArr);
            // bulidCurrStationBusData has to run after the flags above because it reads isOnway of
            // the station after the selected one; the flagged list is then stored globally and
            // copied into the adapter.
            MyApplication.instance.putData("kye_stations", stationsArr);
            // stations was cleared above, so it now holds exactly this line's stations before the
            // view is refreshed.
            stations.addAll(stationsArr);
            notifyDataSetChanged();
        }

    }

    public interface onSelectDownIndex {
        /**
         * index is a position in the station list; the adapter always passes true for isShowToast.
         */
        void onSelectedIndex(int index, boolean isShowToast);
    }

}
