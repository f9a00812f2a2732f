/*
 * Adapts the lines serving one nearby bus station to a swipe list. Each row shows a line in the
 * direction currently selected for it, with that direction's destination, first and last times,
 * arrival status and a favourite icon. The StationList constructor or setList loads the lines,
 * then refreshCollectionState checks every direction against the stored favourites, marks isColl
 * and can move favourite rows to the front. The map selectedDirections, keyed by line name, is
 * shared state: false or absent means direction 0 and true means direction 1. getDirection,
 * getItemDirection and onCollection read it, and onButtonLeftClick flips it. A front click on a
 * row opens the station detail screen, and onCollection stores or removes a favourite.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.OnItemClick;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.SwipeListView;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.NearbyCollectionClickListener;
import unnamed.NearbyViewHolder;

/**
 * @description 附近站点的列表适配器
 */

public class NearbyAdapter extends BaseAdapter implements IValueNames,
        OnItemClick {
    /**
     * getView fills in the per-line details only in editMode; in normalMode it hides them. The
     * StationList constructor and setList switch to editMode, and clearListData switches back to
     * normalMode.
     */
    private final int normalMode = 0, editMode = 1;
    /**
     * Station whose lines are listed; buildCollectionEStop copies its sta.name into each new
     * favourite.
     */
    private StationList stationList = null;
    /**
     * setStationList replaces this with the station's own line list, so writes through lines also
     * change that StationList until a sorted refresh swaps in a new list.
     */
    private List<Line> lines = new ArrayList<>();// 线路列表
    /**
     * Same-named lines share one entry, so they always show the same direction.
     */
    private HashMap<String, Boolean> selectedDirections = new HashMap<String, Boolean>();// 线路对应选中方向
    private int mode = 0;// 0表示普通模式
    /**
     * Looked up lazily on the first playVibrator call and kept for later calls.
     */
    private Vibrator vibrator;
    private Collection_EStopManager collectionManager;
    private SwipeListView swipeListView;
    /**
     * Tells refreshCollectionState whether to reorder; it is still false when the StationList
     * constructor runs, so that first refresh never sorts.
     */
    private boolean needSort = false;

    /**
     * Holder of the row most recently bound by getView; updateStateViews reads its collectIcon, so
     * it must only run after getView has set this for the same row.
     */
    NearbyViewHolder holder = null;

    /**
     * Starts with one blank Line in normal mode, so the list shows a single row with its details
     * hidden until setList supplies a station.
     */
    public NearbyAdapter(Context context, int type) {
        super(context);
        mode = normalMode;
        lines.add(new Line());
    }

    /**
     * Vibrates for 200 ms.
     */
    public void playVibrator() {
        if (vibrator == null)
            vibrator = (Vibrator) context
                    .getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * Builds an edit-mode adapter over the given station, registers itself as the swipe list's
     * front-click handler and marks favourites without sorting. selectedDirections is not filled
     * here, so each line starts on direction 0 unless the refresh switches it to 1.
     */
    @SuppressWarnings("unchecked")
    public NearbyAdapter(Context context, StationList stationList,
                         SwipeListView swipeListView) {
        super(context);
        mode = editMode;
        setStationList(stationList, needSort);
        this.swipeListView = swipeListView;
        swipeListView.setOnFrontClick(this);
        refreshCollectionState(needSort);
    }

    /**
     * 获取收藏管理Manager
     */
    private Collection_EStopManager getCollectionManager() {
        // Each call builds a new manager over the context and caches it in the field.
        collectionManager = new Collection_EStopManager(context);
        return collectionManager;
    }

    /**
     * 根据当前线路的选中方向生成收藏站点
     */
    private CollectionEStop buildCollectionEStop(Line line, int position) {
        CollectionEStop collectionEStop = null;
        Direction direction = getDirection(position);
        collectionEStop = new CollectionEStop(direction.lid, line.name,
                direction.sid, stationList.sta.name, direction.from,
                direction.to);
        return collectionEStop;
    }

    /**
     * 根据选中状态获取选中的方向
     */
    private Direction getDirection(int position) {
        Direction direction = null;
        Line line = lines.get(position);
        String lineName = "";
        if (line != null && line.dire != null) {
            lineName = line.name;
            if (line.dire.size() > 0) {
                direction = line.dire.get(0);
            }
            if (selectedDirections.get(lineName) != null) {
                if (!selectedDirections.get(lineName)) {
                    if (line.dire.size() > 0)
                        direction = line.dire.get(0);
                } else {
                    if (line.dire.size() > 1)
                        direction = line.dire.get(1);
                }
            }
        }
        if (direction == null) {
            direction = new Direction();
        }
        direction.name = line.name;
        return direction;
    }

    /**
     * 获取首末班时间
     */
    private String getTimeRange(Direction direction) {
        StringBuffer sb = new StringBuffer();
        if (direction != null) {
            if (!TextUtils.isEmpty(direction.first_time)
                    && !TextUtils.isEmpty(direction.last_time)) {
                sb.append(direction.first_time).append(
                        getString(R.string.time_range_separator)).append(
                        direction.last_time);
            } else {
                String firstAndLastTime = getString(R.string.first_last_time_none);
                sb.append(firstAndLastTime);
            }
        }
        return sb.toString();
    }

    /**
     * 根据站点状态更新viewUI
     */
    private void updateStateViews(RelativeLayout layout, TextView textView,
                                  View lineView, int stationCount) {
        switch (stationCount) {
            case -3:
                textView.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                textView.setTextSize(28);
                break;
            case -2:
            case 0:
                lineView.setVisibility(View.GONE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.estop_status_arriving);
                textView.setTextColor(context.getResources().getColor(
                        R.color.nearby_status_arriving));
                textView.setTextSize(18);
                break;
            case -1:
                textView.setVisibility(View.GONE);
                lineView.setVisibility(View.VISIBLE);
                holder.collectIcon.setVisibility(View.VISIBLE);
                textView.setTextSize(28);
                break;
            default:
                textView.setVisibility(View.VISIBLE);
                textView.setText(stationCount + "站");
                lineView.setVisibility(View.GONE);
                textView.setTextColor(context.getResources().getColor(
                        R.color.nearby_status_count));
                holder.collectIcon.setVisibility(View.VISIBLE);
                textView.setTextSize(18);
                break;
        }
    }

    /**
     * 设置站点列表数据
     */
    private void setStationList(StationList stations, boolean sort) {
        if (stations != null) {
            stationList = stations;
            lines = stationList.line;
        }
        needSort = sort;
    }

    /**
     * 初始化所有线路方向
     */
    private void initSelectedDirections(List<Line> lines) {
        if (lines != null) {
            for (Line line : lines) {
                selectedDirections.put(line.name, false);
            }
        }
    }

    /**
     * 刷新收藏后站点线路，判断每个方向是否收藏
     */
    private void refreshCollectionState(boolean sort) {
        if (lines != null) {
            List<CollectionEStop> collectionEStops = getCollectionManager()
                    .selectedAll();
            List<Line> lineTmpCollected = new ArrayList<Line>();
            List<Line> lineTmpNotCollected = new ArrayList<Line>();
            for (int i = 0; i < lines.size(); i++) {
                Line line = lines.get(i);
                if (line != null) {
                    for (int j = 0; j < line.dire.size(); j++) {
                        Direction direction = line.dire.get(j);
                        // Clearing first means a favourite deleted since the last refresh no
                        // longer shows as stored.
                        direction.isColl = false;
                        if (direction != null) {
                            for (CollectionEStop collectionEStop : collectionEStops) {
                                if (direction.lid == collectionEStop.lineId) {
                                    direction.isColl = true;
                                    line.dire.set(j, direction);
                                    break;
                                }
                            }
                        }
                    }
                }
                if (line.dire != null && line.dire.size() == 2) {
                    if (!line.dire.get(0).isColl && line.dire.get(1).isColl) {
                        selectedDirections.put(line.name, true);
                    }
                }
                lines.set(i, line);
                if (sort) {
                    if (selectedDirections.get(line.name)) {
                        if (line.dire.size() >= 1 && line.dire.get(1).isColl) {
                            lineTmpCollected.add(line);
                        } else {
                            lineTmpNotCollected.add(line);
                        }
                    } else {
                        if (line.dire.size() >= 0 && line.dire.get(0).isColl) {
                            lineTmpCollected.add(line);
                        } else {
                            lineTmpNotCollected.add(line);
                        }
                    }
                }
            }
            if (sort) {
                lineTmpCollected.addAll(lineTmpNotCollected);
                if (lineTmpCollected.size() == lines.size())
                    lines = lineTmpCollected;
            }
        }
    }

    /**
     * 清除适配器数据
     */
    public void clearListData() {
        lines.clear();
        mode = normalMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public Line getItem(int position) {
        return lines.get(position);
    }

    /**
     * 获取指定的方向
     */
    public Direction getItemDirection(int position) {
        if (lines != null && lines.size() > position) {
            Line line = lines.get(position);
            if (line.dire.size() > 0) {
                if (line.dire.size() == 1) {
                    return line.dire.get(0);
                } else if (line.dire.size() == 2) {
                    return selectedDirections.get(line.name) ? line.dire
                            .get(1) : line.dire.get(0);
                }
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the line's own id, so ids follow the lines through reordering.
        return lines.get(position).id;
    }

    /**
     * Returns the current display mode, not the type passed to the first constructor.
     */
    public int getType() {
        return mode;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_nearby_line, null);
            holder = new NearbyViewHolder(this);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.nearby_item_stopname);
            holder.lineView = (TextView) convertView
                    .findViewById(R.id.nearby_item_lineresult);
            holder.distanceView = (TextView) convertView
                    .findViewById(R.id.nearby_item_distance);
            holder.timeView = (TextView) convertView
                    .findViewById(R.id.nearby_item_time);
            holder.detailLayout = (LinearLayout) convertView
                    .findViewById(R.id.list_item_more_lay);
            holder.secondIcon = (ImageView) convertView
                    .findViewById(R.id.list_item_bottom);
            holder.firstIcon = (ImageView) convertView
                    .findViewById(R.id.list_item_top);
            holder.collectIcon = (ImageView) convertView
                    .findViewById(R.id.nearby_item_icon);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.list_item_lay);
            holder.divider = (View) convertView
                    .findViewById(R.id.nearby_item_line);
            holder.frameLayout = (FrameLayout) convertView
                    .findViewById(R.id.list_line_lay);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.nearby_status_tip);
            convertView.setTag(holder);
        } else {
            holder = (NearbyViewHolder) convertView.getTag();
        }

        // The top connector icon is hidden only on the last row.
        if (position == lines.size() - 1) {
            holder.firstIcon.setVisibility(View.GONE);
        } else {
            holder.firstIcon.setVisibility(View.VISIBLE);
        }
        if (mode == editMode) {
            holder.statusView.setVisibility(View.GONE);
            holder.frameLayout.setVisibility(View.VISIBLE);
            Line line = lines.get(position);
            Direction direction = getDirection(position);

            holder.nameView.setText(line.name);
            holder.lineView.setText(" " + direction.to);
            holder.distanceView.setText(getTimeRange(direction));
            // The icon reflects isColl of the selected direction, so switching direction also
            // switches the favourite state shown.
            holder.collectIcon.setImageResource(direction.isColl ? R.mipmap.icon_store_small_s
                    : R.mipmap.icon_store_small_n);
            if (direction.latest != -3 || direction.latest != -1
                    || direction.latest != -2) {
                holder.collectIcon
                        .setOnClickListener(new NearbyCollectionClickListener(
                                this, position));
                holder.detailLayout
                        .setOnClickListener(new NearbyCollectionClickListener(
                                this, position));
            }
            // Listeners are recreated on each bind with the current position, so a recycled row
            // does not report the position it had before.
            holder.timeView
                    .setOnClickListener(new NearbyCollectionClickListener(this,
                            position));

            updateStateViews(holder.itemLayout, holder.timeView,
                    holder.divider, direction.latest);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.frameLayout
                    .getLayoutParams();
            holder.frameLayout.setLayoutParams(layoutParams);
        } else {
            holder.frameLayout.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Only acts in edit mode and for non-negative positions. A one-direction line only shows a
     * toast. A two-direction line flips its entry, treating a missing entry as false, so the first
     * swipe selects direction 1; it then shows a toast, vibrates and redraws.
     */
    public void onButtonLeftClick(int position) {
        if (position >= 0) {
            if (mode == editMode) {
                Line line = getItem(position);
                if (line.dire.size() == 1) {// 单向线路
                    NewToastUtil.showToast(context, R.string.single_direction_line);
                } else if (line.dire.size() == 2) {// 双向线路
                    boolean isup = Boolean.TRUE.equals(selectedDirections.get(line.name));
                    selectedDirections.put(line.name, !isup);
                    NewToastUtil.showToast(context,
                            getString(R.string.direction_switched)
                                    + lines.get(position).name);
                    playVibrator(); // 震一下
                    notifyDataSetChanged();
                }
            }
        }
    }

    public void onButtonRightClick(int position) {
    }

    /**
     * Toggles the favourite state of the row's selected direction. A stored favourite is deleted
     * by its lid; otherwise a new entry built from the same direction is inserted. The updated
     * Direction goes back into slot 1 when the line's entry is true, or else slot 0, which is the
     * slot getDirection chose for a two-direction line. The row is then redrawn and the device
     * vibrates.
     */
    public void onCollection(int position) {
        Line line = lines.get(position);
        Direction direction = getDirection(position);
        if (direction.isColl) { // 已经收藏
            getCollectionManager().deleteItem(Integer.valueOf(direction.lid));
            NewToastUtil.showToast(context,
                    getString(R.string.collect_cancel_prefix) + line.name);
            direction.isColl = false;
            if (Boolean.TRUE.equals(selectedDirections.get(line.name)))
                line.dire.set(1, direction);
            else
                line.dire.set(0, direction);
        } else {
            getCollectionManager().insert(
                    buildCollectionEStop(lines.get(position), position));
            direction.isColl = true;
            if (Boolean.TRUE.equals(selectedDirections.get(line.name)))
                line.dire.set(1, direction);
            else
                line.dire.set(0, direction);
            NewToastUtil.showToast(context, getString(R.string.collect_success_prefix)
                    + line.name);
        }
        lines.set(position, line);
        notifyDataSetChanged();
        playVibrator(); // 震一下
    }

    @Override
    public void onItemClick(int position) {
        MobclickAgent.onEvent(context,"FromNearBy");
        Direction direction = getDirection(position);
        if (direction != null) {
            Intent intent = new Intent(context, BusEstopActivity.class);
            intent.putExtra("line_id", direction.lid);
            intent.putExtra("station_id", direction.sid);
            intent.putExtra("line_name_cur", direction.name);
            context.startActivity(intent);
        }
    }

    /**
     * Switches to edit mode and registers as the view's front-click handler. With sort, or when
     * the station has a different number of lines, it replaces the data, resets every line to
     * direction 0 and refreshes favourites with that flag. Otherwise it keeps the current order
     * and direction choices and swaps in the new line of the same name, e.g. current [A, B] and
     * new [B', A'] become [A', B']. Favourites are then re-marked without sorting. Any exception
     * is printed and stops the update before the redraw.
     */
    public void setList(StationList list,
                        boolean sort, SwipeListView view) {
        try {
            view.setOnFrontClick(this);
            mode = editMode;
            if (sort) {
                setStationList(list, sort);
                initSelectedDirections(list.line);
                refreshCollectionState(sort);
            } else {
                if (list.line.size() != lines.size()) {
                    setStationList(list, sort);
                    initSelectedDirections(list.line);
                    refreshCollectionState(sort);
                } else {
                    List<Line> newLines = list.line;
                    for (int j = 0; j < lines.size(); j++) {
                        for (int i = 0; i < newLines.size(); i++) {
                            if (lines.get(j).name.equals(newLines.get(i).name)) {
                                List<Line> l = (List<Line>) lines;
                                l.set(j, newLines.get(i));
                            }
                        }
                    }
                    refreshCollectionState(sort);
                    // Only the station is replaced here; lines stays the current list object, now
                    // holding the new lines, and new favourites take the new station's name.
                    stationList = list;
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
