/*
 * Supplies ViewPager pages for a bus transfer result, one page per solution. Each page shows the
 * line names joined by "/", the number of stations, the walking distance and an "n/total" index.
 * The constructor creates one empty cache slot per solution and indexes the extend lines and
 * stations by id. instantiateItem builds each page once, keeps a Holder in the view's tag and
 * refills that cached view on later calls. Holder reads the adapter's id maps and reads and writes
 * its shared walkDistance field. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged (for example from setChangeDetail) makes the pager rebuild every page from
 * the cached views.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.onclick.OnChangeClick;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.HashMap;
import java.util.List;

public class MyChangePagerOnMapAdapter extends PagerAdapter implements IValueNames {

    /**
     * Page position to inflated view. Its size is the page count, and entries stay null until a
     * page is first instantiated. destroyItem only detaches a view from the pager and never
     * removes it from this map, so the view is reused.
     */
    private HashMap<Integer, View> viewCache = new HashMap<>();
    private ChangeSolution changeSolution;
    private Context context;
    private int currentPosition;
    private com.galbetra.app.bus.model.ChangeSolution cachedSolution;
    /**
     * Line lookup by Line.id, filled by initData. getChangeSolution resolves each section's lid
     * through it.
     */
    private HashMap<Integer, Line> lineMap = new HashMap<>();
    /**
     * Left package-visible so Holder.setStartHolder can look up the start station by on_id.
     */
    HashMap<Integer, Station> stationMap = new HashMap<>();

    public MyChangePagerOnMapAdapter(Context context, ChangeSolution changeSolution) {
        this.changeSolution = changeSolution;
        this.context = context;

        // Pre-sizes the cache so getCount equals the number of solutions before any page exists.
        // For example, 3 solutions give the keys 0, 1 and 2, all null.
        int index = 0;
        for (Solution solution : changeSolution.solution) {
            viewCache.put(index++, null);
        }
        cachedSolution = (com.galbetra.app.bus.model.ChangeSolution) MyApplication.instance.getData("change_the_list");
        // The id maps must be filled here, before the pager asks for a page, because
        // Holder.setChange calls getChangeSolution, which reads lineMap.
        initData(changeSolution.extend);

    }

    /**
     * Removes the cached view for the position rather than the given object. This works because
     * instantiateItem returns that same cached view as the page's key.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(viewCache.get(position));
    }

    /**
     * Joins the names of the sections' lines with "/" and adds no trailing separator. For example,
     * lids 5 and 8 named "1路" and "K2" give "1路/K2", and an empty list gives "". A lid with no
     * entry in lineMap makes the .name access throw.
     */
    public String getChangeSolution(List<Line> sectionList) {
        StringBuffer changeName = new StringBuffer("");
        for (int k = 0; k < sectionList.size(); k++) {
            changeName.append(lineMap.get(sectionList.get(k).lid).name);
            if (k != sectionList.size() - 1) {
                changeName.append("/");
            }
        }
        return changeName.toString();
    }

    @Override
    public int getCount() {
        // Fixed at construction, because only the constructor and instantiateItem write to
        // viewCache, and both use existing positions.
        return viewCache.size();
    }

    /**
     * Appends one divider view to the container. A null container is ignored.
     */
    public void getDeviceLine(LinearLayout line_holder) {
        if (line_holder == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_divice_bg, null);
        line_holder.addView(view);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so after notifyDataSetChanged the pager destroys and
        // re-instantiates all pages. Those pages are then refilled from the cached views with the
        // current solution data.
        return POSITION_NONE;
    }

    /**
     * A null extend, or a null line or station list, is skipped. When ids are duplicated, the last
     * entry wins.
     */
    public void initData(Extend extend) {
        if (extend != null) {
            if (extend.line != null) {
                for (Line line : extend.line) {
                    lineMap.put(line.id, line);
                }
            }
            if (extend.station != null) {
                for (Station station : extend.station) {
                    stationMap.put(station.id, station);
                }
            }
        }
    }

    /**
     * Running walking distance for the page being bound. instantiateItem resets it,
     * Holder.setChange overwrites it with the stored value, and Holder.getWalkView adds to it.
     */
    int walkDistance;

    @Override
    public Object instantiateItem(View container, int position) {
        currentPosition = position;
        walkDistance = 0;

        View view = viewCache.get(position);
        // On first visit the page is inflated, bound and cached. Later visits reuse the tagged
        // Holder and rebind it, so section changes made by setChangeDetail appear on the rebuilt
        // page.
        if (view == null) {
            Solution solution = changeSolution.solution.get(position);
            view = LayoutInflater.from(context).inflate(R.layout.item_change_pager_on_map, null);

            Holder holder = new Holder(this, context, view);
            holder.setChange(solution, position);
            holder.setChangeNo(position, changeSolution);
            view.setTag(holder);
            viewCache.put(position, view);
        } else {
            Holder holder = (Holder) view.getTag();
            Solution solution = changeSolution.solution.get(position);
            holder.setChange(solution, position);
            holder.setChangeNo(position, changeSolution);
            if (solution != null && solution.type.equals("2")) {
            }
        }
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Copies both section lists into the first solution whose id matches, then refreshes the
     * pager. If no id matches, nothing changes and no refresh happens.
     */
    public void setChangeDetail(Solution solution) {
        for (Solution s : changeSolution.solution) {
            if (s.id == solution.id) {
                s.section1 = solution.section1;
                s.section2 = solution.section2;
                notifyDataSetChanged();
                break;
            }
        }
    }

    public void setChangeHolder(LinearLayout change_holder, Station from, Station to, String title_tag) {
        change_holder.removeAllViews();
    }

    /**
     * Replaces everything in the container with a single title view.
     */
    public void setChangeHolder(LinearLayout change_holder, String title) {
        change_holder.removeAllViews();
        View view = LayoutInflater.from(context).inflate(
                R.layout.holder_title, null);
        ((TextView) view.findViewById(R.id.holder_change)).setText(title);
        change_holder.addView(view);
    }

    /**
     * Finds the stop station from the first line's off_id: in section2 for type "2", otherwise in
     * section1. It returns early when there is no destination, when the destination type is
     * LOCATION or MAP, or when either position is missing.
     */
    public void setStopHolder(com.galbetra.app.bus.model.ChangeSolution change, Solution s, Extend extend,
                              String titleT) {
        if (change.to == null) {
            return;
        }
        Change.ChangeType stop_type = change.to.type;
        String stop_name = change.to.name;
        Station s_stop;
        if (s.type.equals("2")) {
            s_stop = Util.getStation(s.section2.get(0).off_id, extend.station);
        } else {
            s_stop = Util.getStation(s.section1.get(0).off_id, extend.station);
        }

        if (stop_type == Change.ChangeType.LOCATION || stop_type == Change.ChangeType.MAP
                || change.to.pos == null || s_stop.pos == null) {
            return;
        }
        if (!s_stop.name.equals(stop_name)) {
        }

    }

    /**
     * Holds one page's bound TextViews and fills them from a Solution. It keeps the adapter for
     * the line and station lookups and for the shared walkDistance.
     */
    public static class Holder {

        @Bind(R.id.tv_change_no)
        TextView tv_no;
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.tv_change_station)
        TextView tv_change_station;
        @Bind(R.id.tv_change_walk)
        TextView tv_change_walk;
        private View view;
        private Context context;

        final MyChangePagerOnMapAdapter adapter;

        public Holder(MyChangePagerOnMapAdapter adapter, Context context, View view) {
            this.adapter = adapter;
            this.context = context;
            this.view = view;
            // Must run before any setter, because every setter writes to the @Bind fields this
            // call assigns.
            ButterKnife.bind(this, this.view);
        }

        /**
         * Inflates a station row, sets its name, and sets its icon text from the string resource
         * id icon_tag. color_tag 1 puts the solid point on the left and the round mark on the
         * right; any other value swaps them. The row is appended to station_holder and returned.
         */
        public View getUpStationView(LinearLayout station_holder, String name, int icon_tag,
                                     int color_tag) {

            View view = LayoutInflater.from(context).inflate(
                    R.layout.item_change_station, null);
            TextView nameView = (TextView) view.findViewById(R.id.tv_change_station_name);
            TextView change_station_time = (TextView) view.findViewById(R.id.tv_change_station_time);
            ImageView left_point = (ImageView) view.findViewById(R.id.iv_left_point);
            ImageView right_point = (ImageView) view.findViewById(R.id.iv_right_point);

            TextView tv_holder_icon = (TextView) view.findViewById(R.id.tv_holder_icon);

            tv_holder_icon.setText(icon_tag);
            if (color_tag == 1) {
                left_point.setBackgroundResource(R.drawable.bg_color_22c47e_point);
                right_point.setBackgroundResource(R.drawable.bg_color_22c47e_round);
            } else {
                left_point.setBackgroundResource(R.drawable.bg_color_22c47e_round);
                right_point.setBackgroundResource(R.drawable.bg_color_22c47e_point);
            }
            nameView.setText(name);
            station_holder.addView(view);
            return view;

        }

        public View getWalkView(LinearLayout walk_holder, String[] from_positon, String[] to_positon,
                                boolean addWalk, String title_tag) {
            // 获取步行
            View v = LayoutInflater.from(context).inflate(
                    R.layout.item_change_walk, null);
            TextView change_from_distance = (TextView) v
                    .findViewById(R.id.tv_change_from_distance);
            walk_holder.addView(v);
            // Both arrays are read as [longitude, latitude], because index 1 goes into LatLng's
            // latitude slot. The distance in metres is cut to an int, and any non-numeric entry
            // throws NumberFormatException.
            int distance = (int) DistanceUtil.getDistance(new LatLng(Double.parseDouble(from_positon[1]), Double
                    .parseDouble(from_positon[0])), new LatLng((Double
                    .parseDouble(to_positon[1])), (Double
                    .parseDouble(to_positon[0]))));
            // Adds this leg to the page total that setChange shows.
            adapter.walkDistance += distance;
            change_from_distance.setText(context.getString(R.string.walk) + distance
                    + context.getString(R.string.meter_walk));
            return v;
        }

        /**
         * Reads the walking distance saved under "map_distance" plus the index (for example
         * "map_distance2" for the third page), defaulting to 0. The station count is the first
         * section1 line's interval, plus the first section2 line's interval when the type is not
         * "1". For example, intervals 4 and 6 give 10. An empty section1 makes get(0) throw.
         */
        public void setChange(Solution solu, int index) {
            adapter.walkDistance = SharedPreUtil.getIntValue(context, "map_distance" + index, 0);
            List<Line> sectionList = solu.section1;
            int stationCount = sectionList.get(0).interval;
            String changeName = adapter.getChangeSolution(sectionList);
            if (solu.type.equals("1")) {
                tv_change.setText(changeName);
                tv_change_station.setText(context.getString(R.string.change_station)
                        + stationCount + context.getString(R.string.ge_zhan));
                tv_change_walk.setText(context.getString(R.string.walk)
                        + adapter.walkDistance + context.getString(R.string.meter));

            } else {
                sectionList = solu.section2;
                String changeSolutionNow = adapter.getChangeSolution(sectionList);
                stationCount += sectionList.get(0).interval;
                // Two-leg solutions show the section1 names, then the turnTo text, then the
                // section2 names.
                tv_change.setText(changeName + context.getString(R.string.turnTo) + changeSolutionNow);
                tv_change_station.setText(context.getString(R.string.change_station)
                        + stationCount + context.getString(R.string.ge_zhan));
                tv_change_walk.setText(context.getString(R.string.walk)
                        + adapter.walkDistance + context.getString(R.string.meter));
            }

        }

        public void setChangeHolser(Solution solu, Extend extend,
                                    String titleT) {
            // Station ids default to 0 when a section list is null. The loop then matches the
            // transfer's alighting and boarding stations by id from the extend station list.
            int t = 0;
            if (solu != null && solu.type.equals("2")) {
                int f = solu.section1 != null ? solu.section1.get(0).off_id : 0;
                if (solu.section2 != null) {
                    t = solu.section2.get(0).on_id;
                }
                Station to_station = null;
                Station from_station = null;
                for (Station s : extend.station) {
                    if (s.id == f) {
                        from_station = s;
                    }
                    if (s.id == t) {
                        to_station = s;
                    }
                }

                if (from_station != null && to_station != null && from_station.name.equals(to_station.name)) {
                }
            }

        }

        /**
         * Builds an index such as "3/5" and colours the page number at its front. From pos 9 on,
         * the number has two digits (for example "10/12"), so characters 0 to 2 are coloured;
         * below that only characters 0 to 1 are. If neither branch runs, builder stays null and
         * the text is cleared.
         */
        public void setChangeNo(int pos, ChangeSolution change) {
            String content = (pos + 1) + "/" + change.solution_count;
            SpannableStringBuilder builder = null;
            if (!StringUtils.isEmpty(content)) {
                if (pos >= 9 && content.length() > 2) {
                    builder = Util.changeTextColor(
                            content,
                            context.getResources().getColor(R.color.bus_pati),
                            0, 2);
                } else if (pos < 9 && content.length() > 1) {
                    builder = Util.changeTextColor(
                            content,
                            context.getResources().getColor(R.color.bus_pati),
                            0, 1);
                }
            }
            tv_no.setText(builder);
        }

        /**
         * Does nothing for a null or empty section list. Otherwise it gives the list a fresh
         * ChangeDetailAdapter on every call, along with a click listener built from the context.
         */
        public void setChangeSolution(ListView listView, int pos, List<Line> sectionList, Extend extend) {
            if (sectionList == null || sectionList.isEmpty() || view == null) {
                return;
            }
            ChangeDetailAdapter adapter = new ChangeDetailAdapter(context,
                    sectionList, extend);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new OnChangeClick(context));

        }

        public void setStartHolder(com.galbetra.app.bus.model.ChangeSolution change, Solution s, Extend extend,
                                   String titleT) {
            if (change.from == null) {
                return;
            }
            Change.ChangeType stop_type = change.from.type;
            String start_name = change.from.name;
            // The start station is looked up by the first section1 line's on_id in the adapter's
            // stationMap.
            Station s_stop = (Station) adapter.stationMap.get(s.section1.get(0).on_id);

            // Stops for a start of type LOCATION or MAP, or when either side has no position.
            if (stop_type == Change.ChangeType.LOCATION || stop_type == Change.ChangeType.MAP
                    || change.from.pos == null || s_stop.pos == null) {
                return;
            }

            if (!s_stop.name.equals(start_name)) {
            }
        }
    }
}
