/*
 * Pager adapter that shows one transfer plan per page. It builds each page's view and holder once
 * and keeps them cached by page index. It keeps id maps of the lines and stations the holders
 * read. Walking rows are queued here and searched one at a time through Baidu's route planner, and
 * the result listener reaches this adapter's state through the static accessors. setChangeDetail
 * replaces a plan's legs and forces the pages to be rebuilt.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.WalkRoute;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.WalkRoutePlanListener;

/**
 * 用于显示换乘方案的viewpage的适配器
 */
public class MyChangePagerAdapter extends PagerAdapter implements IValueNames {
    /**
     * Set and read through the static accessors. Holder.setChange stores this value per page in
     * shared preferences.
     */
    private int walkIndex;
    private ChangeSolution changeSolution;
    private Context context;
    private com.galbetra.app.bus.model.ChangeSolution changeSolutionInfo;//起点和终点的信息
    /**
     * Cache of page views keyed by page index. The constructor fills it with null for each plan,
     * so its size is the page count.
     */
    private HashMap<Integer, View> views = new HashMap<Integer, View>();
    private HashMap<Integer, Line> lines = new HashMap<Integer, Line>();
    /**
     * Station id to station, built in initData; package-visible because the holder reads it
     * directly.
     */
    HashMap<Integer, Station> stations = new HashMap<>();
    /**
     * Walk searches waiting to run, in the order the holders added them.
     */
    private List<WalkRoute> walkRoutes = new ArrayList<>();
    private RoutePlanSearch routeSearch;
    private WalkRoute currentWalk;
    private OnGetRoutePlanResultListener routeListener = new WalkRoutePlanListener(this);
    private Map<Integer, MyChangePagerAdapter$Holder> holders = new HashMap<Integer, MyChangePagerAdapter$Holder>();
    /**
     * True when no walking search is in flight. It is cleared only when a search starts from an
     * empty state, and set again only when the queue runs dry.
     */
    private boolean idle = true;

    private int position = -1;

    /**
     * 构造函数
     */
    public MyChangePagerAdapter(Context context, ChangeSolution changeSolution, com.galbetra.app.bus.model.ChangeSolution changeSolutionInfo) {
        this.changeSolution = changeSolution;
        this.context = context;
        this.changeSolutionInfo = changeSolutionInfo;
        // A null or empty solution list leaves the cache empty, so the pager shows no pages.
        if (this.changeSolution != null && changeSolution.solution != null && !changeSolution.solution.isEmpty()) {
            int index = 0;
            for (Solution solution : changeSolution.solution) {
                views.put(index, null);
                index++;
            }
        }
        initData(changeSolution != null ? changeSolution.extend : null);
        // The route listener is attached before any walk is queued, so the first search result has
        // somewhere to go.
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routeListener);
    }

    // 以下静态方法供步行路线监听器访问适配器的状态
    public static int getWalkIndex(MyChangePagerAdapter adapter) {
        return adapter.walkIndex;
    }

    public static int setWalkIndex(MyChangePagerAdapter adapter, int walkIndex) {
        adapter.walkIndex = walkIndex;
        return walkIndex;
    }

    public static int setPosition(MyChangePagerAdapter adapter, int position) {
        adapter.position = position;
        return position;
    }

    public static WalkRoute getCurrentWalk(MyChangePagerAdapter adapter) {
        return adapter.currentWalk;
    }

    public static Context getContext(MyChangePagerAdapter adapter) {
        return adapter.context;
    }

    public static int getPosition(MyChangePagerAdapter adapter) {
        return adapter.position;
    }

    public static Map<Integer, MyChangePagerAdapter$Holder> getHolders(MyChangePagerAdapter adapter) {
        return adapter.holders;
    }

    /**
     * Lets the route listener start the next queued search once it has handled the current one.
     */
    public static void triggerNextWalk(MyChangePagerAdapter adapter) {
        adapter.searchNextWalk();
    }

    /**
     * 销毁条目,移除索引
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    /**
     * 获取换乘线路的名称，以“/”分隔
     */
    public String getChangeSolution(List<Line> sectionSolution) {
        // Joins the names of each leg line, looked up by lid, with "/"; lines named A and B give
        // "A/B". Every lid must be present in the lines map.
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < sectionSolution.size(); i++) {
            sb.append(lines.get(sectionSolution.get(i).lid).name);
            if (i != sectionSolution.size() - 1) {
                sb.append("/");
            }
        }
        return sb.toString();
    }

    /**
     * 获取标签的数量
     */
    @Override
    public int getCount() {
        // Equals the number of plans, because the constructor put one entry per plan.
        return views.size();
    }

    /**
     * 获取标签的位置
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged. The
        // pages are then instantiated again, and cached views take the refresh branch below.
        return POSITION_NONE;
    }

    /**
     * A null extend keeps the maps already built. Otherwise both maps are rebuilt, and a duplicate
     * id keeps the later entry.
     */
    public void initData(Extend extend) {
        //更新公交线路和站点的内容
        if (extend != null) {
            lines.clear();
            stations.clear();
            if (extend.line != null) {
                for (Line line : extend.line) {
                    lines.put(line.id, line);
                }
            }
            if (extend.station != null) {
                for (Station station : extend.station) {
                    stations.put(station.id, station);
                }
            }
        }
    }

    /**
     * 获得实体
     */
    @Override
    public Object instantiateItem(View container, int position) {
        // The first visit to a page builds its view; later visits reuse the cached view and
        // holder.
        View view = views.get(position);
        if (view == null) {
            MyApplication.instance.clearWalks();
            Solution solution = changeSolution.solution.get(position);
            view = LayoutInflater.from(context).inflate(R.layout.item_change_pager, null);
            MyChangePagerAdapter$Holder holder = new MyChangePagerAdapter$Holder(this, context, view);
            holders.put(position, holder);
            // Start, transfer, then stop: walk searches are queued in this order, so they run in
            // that order.
            holder.setStartHolder(changeSolutionInfo, solution, changeSolution.extend, "top", position);
            holder.setChangeHolser(solution, changeSolution.extend, "middle", position);
            holder.setStopHolder(changeSolutionInfo, solution, changeSolution.extend, "bottom", position);
            holder.setChange(solution, position);
            holder.setChangeNo(position, changeSolution);
            view.setTag(holder);
            views.put(position, view);
        } else {
            // A cached page only refreshes its leg lists, picking up sections replaced by
            // setChangeDetail; the other rows stay as first built.
            MyChangePagerAdapter$Holder holder = (MyChangePagerAdapter$Holder) view.getTag();
            Solution solution = changeSolution.solution.get(position);
            if (solution != null) {
                if (solution.type.equals("2")) {
                    holder.setChangeSolution(holder.lv_solution1,
                            R.id.change_solution_section1, solution.section1, changeSolution.extend);
                    holder.setChangeSolution(holder.lv_solution2,
                            R.id.change_solution_section2, solution.section2, changeSolution.extend);
                } else {
                    holder.setChangeSolution(holder.lv_solution1,
                            R.id.change_solution_section1, solution.section1, changeSolution.extend);
                }
            }
        }
        ((ViewPager) container).addView(view);
        // The view itself is the key object, which is what isViewFromObject compares against.
        return view;
    }

    /**
     * Queues one walk search and starts it at once if none is running. Otherwise it waits until
     * triggerNextWalk reaches it.
     */
    final void addWalkRoute(LatLng start, LatLng end, TextView v, int position) {
        WalkRoute walkRoute = new WalkRoute(start, end, v, position);
        walkRoutes.add(walkRoute);
        if (idle) {
            idle = false;
            searchNextWalk();
        }
    }

    private void searchNextWalk() {
        if (walkRoutes != null && !walkRoutes.isEmpty()) {
            // The dequeued route becomes currentWalk, which the listener reads through
            // getCurrentWalk when the result arrives.
            currentWalk = walkRoutes.remove(0);

            WalkingRoutePlanOption walkingRoutePlanOption
                    = new WalkingRoutePlanOption();

            PlanNode sNode = PlanNode.withLocation(currentWalk.startLatLng);
            PlanNode eNode = PlanNode.withLocation(currentWalk.endLatLng);

            routeSearch.walkingSearch(walkingRoutePlanOption.from(sNode).to(eNode));
        } else {
            // With nothing left to search, the next addWalkRoute call starts the chain again.
            idle = true;
        }
    }

    /**
     * 判断所提供的View对象和Item是否有关联
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity match, because instantiateItem returns the page view itself.
        return view == object;
    }

    /**
     * 设置换乘方案的具体信息
     */
    public void setChangeDetail(Solution solution) {
        //更新换乘方案的信息
        for (Solution tempSolution : changeSolution.solution) {
            // Plans are matched by id; only the first match is updated, and no match leaves
            // everything unchanged.
            if (tempSolution.id == solution.id) {
                //更新数据
                tempSolution.section1 = solution.section1;
                tempSolution.section2 = solution.section2;
                //刷新适配器
                this.notifyDataSetChanged();
                break;
            }
        }
    }
}
