/*
 * Fills one page of the transfer-plan pager from a Solution, which holds one or two bus legs, and
 * the station and line data that go with it. The page shows the start and destination rows, a
 * transfer block between the legs, the line lists of each leg, a summary of line names and stop
 * counts, and a page counter. Each walking row passes its coordinates to the owning adapter, which
 * queues the walking route searches. The adapter calls the set methods in order: start, transfer,
 * stop, summary, then counter.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.onclick.OnChangeClick;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import unnamed.WalkRouteClickListener;

public class MyChangePagerAdapter$Holder {
    private Context context;
    private View rootView;

    @Bind({R.id.tv_change_lines})
    TextView tv_change;

    @Bind({R.id.tv_change_to_nav})
    TextView tv_change_to_nav;

    @Bind({R.id.tv_change_station})
    TextView tv_change_station;

    @Bind({R.id.iv_change_arrow})
    ImageView iv_change_arrow;

    @Bind({R.id.tv_change_walk})
    public TextView tv_change_walk;

    @Bind({R.id.tv_change_no})
    TextView tv_no;

    @Bind({R.id.tv_change_from_})
    TextView tv_change_from_;

    @Bind({R.id.tv_change_to_})
    TextView tv_change_to;

    @Bind({R.id.lv_solution1})
    ListView lv_solution1;

    @Bind({R.id.lv_solution2})
    ListView lv_solution2;

    @Bind({R.id.layout_walkPlan_from_walk})
    LinearLayout layout_walkPlan_from_walk;

    @Bind({R.id.layout_walkPlan_from_up})
    LinearLayout layout_walkPlan_from_up;

    @Bind({R.id.layout_walkPlan_down})
    LinearLayout layout_walkPlan_down;

    @Bind({R.id.layout_walkPlan_down_walk})
    LinearLayout layout_walkPlan_down_walk;

    @Bind({R.id.layout_walkPlan_change})
    LinearLayout layout_walkPlan_change;
    /**
     * The owning pager adapter; its stations map and walk-route queue are shared by every holder
     * it creates.
     */
    final MyChangePagerAdapter adapter;

    public MyChangePagerAdapter$Holder(MyChangePagerAdapter adapter, Context context, View view) {
        this.adapter = adapter;
        this.context = context;
        this.rootView = view;
        // Binding must run before any set method, because those methods write to the bound view
        // fields.
        ButterKnife.bind(this, this.rootView);
    }

    // 供步行点击监听器访问上下文
    public static Context getContext(MyChangePagerAdapter$Holder holder) {
        return holder.context;
    }

    /**
     * Appends one inflated divider row; a null layout is ignored.
     */
    public void getDeviceLine(LinearLayout layout) {
        if (layout != null) {
            View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_change_divider, null);
            layout.addView(rootView);
        }
    }

    /**
     * Inflates one station row, labels it with the string resource type_id, and appends it to
     * layout. visible == 1 gives the left icon the point background and the right icon the round
     * one; any other value swaps them. Callers pass 1 with the get-on tag and 2 with the get-off
     * tag.
     */
    public View getUpStationView(LinearLayout layout, String stationName, int type_id, int visible) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_change_up_station, null);
        TextView tv_station = (TextView) rootView.findViewById(R.id.tv_up_station);
        TextView tv_line_direction = (TextView) rootView.findViewById(R.id.tv_up_line_direction);
        ImageView iv_left = (ImageView) rootView.findViewById(R.id.iv_up_left);
        ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_up_right);
        TextView tv_tag = (TextView) rootView.findViewById(R.id.tv_up_tag);
        tv_tag.setText(type_id);
        if (visible == 1) {
            iv_left.setBackgroundResource(R.drawable.bg_color_22c47e_point);
            iv_right.setBackgroundResource(R.drawable.bg_color_22c47e_round);
        } else {
            iv_left.setBackgroundResource(R.drawable.bg_color_22c47e_round);
            iv_right.setBackgroundResource(R.drawable.bg_color_22c47e_point);
        }
        tv_station.setText(stationName);
        layout.addView(rootView);
        return rootView;
    }

    /**
     * Appends a walking row, then starts a route search for it only if all four coordinate strings
     * are present. The text view is passed to the adapter, so the route result can be shown in it
     * later. Both arrays must be non-null and hold at least two entries, or the index reads throw.
     */
    public View getWalkView(LinearLayout layout, String stopName, String downName, String[] startText, String[] endText, boolean isGetTo, int position) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_change_walk_line, null);
        TextView tv_walk = (TextView) rootView.findViewById(R.id.tv_walk_desc);
        layout.addView(rootView);
        if (!StringUtils.isEmpty(startText[1]) && (!StringUtils.isEmpty(startText[0])) && (!StringUtils.isEmpty(endText[1])) && (!StringUtils.isEmpty(endText[0]))) {
            // Baidu's LatLng takes latitude first, so index 1 of each array is read as latitude
            // and index 0 as longitude.
            LatLng start = new LatLng(Double.parseDouble(startText[1]), Double.parseDouble(startText[0]));
            LatLng end = new LatLng(Double.parseDouble(endText[1]), Double.parseDouble(endText[0]));
            this.adapter.addWalkRoute(start, end, tv_walk, position);
            // The listener receives the end coordinates before the start coordinates, and the down
            // name before the stop name.
            rootView.setOnClickListener(new WalkRouteClickListener(this, isGetTo, endText, startText, downName, stopName));
        }
        return rootView;
    }

    /**
     * Rebuilds the transfer block as three rows: get off at from, walk from from to to, then get
     * on at to. The walk search is tagged with changePosition, the page index.
     */
    public void setChangeHolder(LinearLayout layout, Station from, Station to, String position, int changePosition) {
        layout.removeAllViews();
        getUpStationView(layout, from.name, R.string.change_tag_get_off, 2);
        getWalkView(layout, from.name, to.name, from.pos, to.pos, false, changePosition);
        getUpStationView(layout, to.name, R.string.change_tag_get_on, 1);
    }

    /**
     * Used when both transfer stations share a name: the block shows only that name, with no
     * walking row.
     */
    public void setChangeHolder(LinearLayout layout, String position) {
        layout.removeAllViews();
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.item_change_desc, null);
        TextView tv_change_desc = (TextView) rootView.findViewById(R.id.tv_change_desc);
        tv_change_desc.setText(position);
        layout.addView(rootView);
    }

    /**
     * type "1" is a direct trip and hides the transfer block. type "2" has two legs: it fills the
     * second list and looks up where the first leg ends and the second begins. Any other type
     * fills only the first list. section1 must not be empty, because get(0) is read.
     */
    public void setChangeHolser(Solution currentSolution, Extend data, String position, int changePosition) {
        if (currentSolution != null) {
            setChangeSolution(this.lv_solution1,
                    R.id.change_solution_section1, currentSolution.section1, data);
            if (currentSolution.type.equals("1")) {
                this.layout_walkPlan_change.setVisibility(View.GONE);
            } else if (currentSolution.type.equals("2")) {
                setChangeSolution(this.lv_solution2,
                        R.id.change_solution_section2, currentSolution.section2, data);
                // A missing section falls back to id 0, which then takes part in the station scan
                // like any other id.
                int offId = currentSolution.section1 != null ? currentSolution.section1.get(0).off_id : 0;
                int onId = currentSolution.section2 != null ? currentSolution.section2.get(0).on_id : 0;
                Station offStation = null;
                Station onStation = null;
                // A linear scan over data.station; if two stations share an id, the later one
                // wins.
                for (Station s : data.station) {
                    if (s.id == offId) {
                        offStation = s;
                    }
                    if (s.id == onId) {
                        onStation = s;
                    }
                }
                // If either station is not found, the transfer block keeps whatever it held
                // before.
                if ((offStation != null) && (onStation != null)) {
                    if (offStation.name.equals(onStation.name)) {
                        setChangeHolder(this.layout_walkPlan_change, offStation.name);
                    } else {
                        setChangeHolder(this.layout_walkPlan_change, offStation, onStation, position, changePosition);
                    }
                }
            }
        }
    }

    public void setChangeSolution(ListView lv, int layout, List<Line> section, Extend extend) {
        // An empty or null section leaves the ListView's current adapter in place. The layout
        // argument is not read.
        if ((section != null) && (!section.isEmpty()) && (this.rootView != null)) {
            ChangeDetailAdapter adapter = new ChangeDetailAdapter(this.context, section, extend);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new OnChangeClick(this.context));
        }
    }

    /**
     * Builds the start part of the page. The boarding station is the get-on station of the first
     * leg, looked up in the adapter's id map, so section1 must not be empty.
     */
    public void setStartHolder(com.galbetra.app.bus.model.ChangeSolution changeSolution2, Solution currentSolution, Extend data, String older, int position) {
        if (changeSolution2.from != null) {
            Change.ChangeType type = changeSolution2.from.type;
            String startLocation = changeSolution2.from.name;
            this.tv_change_from_.setText(startLocation);
            int onId = currentSolution.section1.get(0).on_id;
            Station onStation = (Station) this.adapter.stations.get(onId);
            // For a LOCATION or MAP start, the walk row runs from the start point to the boarding
            // station. Unlike the else branch, this branch does not clear either layout before
            // appending.
            if ((type == Change.ChangeType.LOCATION) || (type == Change.ChangeType.MAP)) {
                this.layout_walkPlan_from_walk.setVisibility(View.VISIBLE);
                getUpStationView(this.layout_walkPlan_from_up, onStation != null ? onStation.name : "", R.string.change_tag_get_on, 1);
                if (onStation != null) {
                    getWalkView(this.layout_walkPlan_from_walk, startLocation, onStation.name, changeSolution2.from.pos, onStation.pos, false, position);
                }
            } else {
                this.layout_walkPlan_from_walk.removeAllViews();
                this.layout_walkPlan_from_up.removeAllViews();
                // Any other start type gets a walk row only when both positions are known and the
                // start name differs from the station name. For example, a start that is itself
                // the boarding stop shows only the get-on row.
                if ((changeSolution2.from.pos != null) && (onStation != null) && (onStation.pos != null) && (!onStation.name.equals(startLocation))) {
                    getWalkView(this.layout_walkPlan_from_walk, startLocation, onStation != null ? onStation.name : "", changeSolution2.from.pos, onStation.pos, false, position);
                }
                getUpStationView(this.layout_walkPlan_from_up, onStation != null ? onStation.name : "", R.string.change_tag_get_on, 1);
            }
        }
    }

    /**
     * Builds the destination part of the page. The alighting station is the get-off station of the
     * second leg for type "2", otherwise of the first leg.
     */
    public void setStopHolder(com.galbetra.app.bus.model.ChangeSolution changeSolution2, Solution currentSolution, Extend data, String older, int position) {
        if (changeSolution2.to != null) {
            Change.ChangeType type = changeSolution2.to.type;
            String stopLocation = changeSolution2.to.name;
            this.tv_change_to.setText(stopLocation);
            Station downStation;
            if (currentSolution.type.equals("2")) {
                downStation = Util.getStation(currentSolution.section2.get(0).off_id, data.station);
            } else {
                downStation = Util.getStation(currentSolution.section1.get(0).off_id, data.station);
            }
            // For a LOCATION or MAP destination, the walk row starts at the destination's position
            // and is flagged with isGetTo true.
            if ((type == Change.ChangeType.LOCATION) || (type == Change.ChangeType.MAP)) {
                getUpStationView(this.layout_walkPlan_down, downStation != null ? downStation.name : "", R.string.change_tag_get_off, 2);
                if (downStation != null) {
                    getWalkView(this.layout_walkPlan_down_walk, stopLocation, downStation.name, changeSolution2.to.pos, downStation.pos, true, position);
                }
            } else {
                this.layout_walkPlan_down.removeAllViews();
                this.layout_walkPlan_down_walk.removeAllViews();
                getUpStationView(this.layout_walkPlan_down, downStation != null ? downStation.name : "", R.string.change_tag_get_off, 2);
                // Other destinations walk from the alighting station to the destination, and only
                // when the names differ and both positions exist.
                if ((changeSolution2.to.pos != null) && (downStation != null) && (downStation.pos != null) && (!downStation.name.equals(stopLocation))) {
                    getWalkView(this.layout_walkPlan_down_walk, downStation != null ? downStation.name : "", stopLocation, downStation.pos, changeSolution2.to.pos, false, position);
                }
            }
        }
    }

    /**
     * Writes the summary line: the leg line names joined by "/", and a stop count. For a two-leg
     * plan, the stop count is the first line's interval of each leg added together, so intervals 5
     * and 7 give 12.
     */
    public void setChange(Solution solution, int position) {
        int interval = solution.section1.get(0).interval;
        String changeSolution = this.adapter.getChangeSolution(solution.section1);
        if (solution.type.equals("1")) {
            this.tv_change.setText(changeSolution);
            this.tv_change_to_nav.setText("");
            this.iv_change_arrow.setVisibility(View.GONE);
            this.tv_change_station.setText(this.context.getString(R.string.change_station) + interval + this.context.getString(R.string.ge_zhan));
        } else {
            String stopTrainLine = this.adapter.getChangeSolution(solution.section2);
            int changeInterval = solution.section2.get(0).interval + interval;
            this.tv_change.setText(changeSolution);
            this.iv_change_arrow.setVisibility(View.VISIBLE);
            this.tv_change_to_nav.setText(stopTrainLine);
            this.tv_change_station.setText(this.context.getString(R.string.change_station) + changeInterval + this.context.getString(R.string.ge_zhan));
        }
        // Saves the adapter's current walk index under a key built from the page index, so page 3
        // uses "map_distance3".
        SharedPreUtil.putIntValue(this.context, "map_distance" + position, MyChangePagerAdapter.getWalkIndex(this.adapter));
    }

    /**
     * Shows a counter such as "1/5" for page index 0 of 5 plans and tints its leading digits. The
     * tint covers one character below index 9 and two characters from index 9 on, as in "10/12".
     */
    public void setChangeNo(int position, ChangeSolution changeSolution2) {
        String changeNo = position + 1 + "/" + changeSolution2.solution_count;
        SpannableStringBuilder style = null;
        if (!StringUtils.isEmpty(changeNo)) {
            if ((position >= 9) && (changeNo.length() > 2)) {
                style = Util.changeTextColor(changeNo, this.context.getResources().getColor(R.color.bus_pati), 0, 2);
            } else if ((position < 9) && (changeNo.length() > 1)) {
                style = Util.changeTextColor(changeNo, this.context.getResources().getColor(R.color.bus_pati), 0, 1);
            }
        }
        // If neither branch matched, style stays null and the counter text is cleared.
        this.tv_no.setText(style);
    }
}
