/*
 * Shows one bus transfer solution on a Baidu map: the stops of each line ridden, a polyline along
 * them, and walking routes for the gaps at the start, at a transfer and at the end. onCreate reads
 * the solution set and the origin/destination from MyApplication, indexes lines and stations by id
 * and creates three walking searches. onResume then calls initView, which rebuilds everything for
 * the solution chosen with setPage. initView orders the trip's key stops with getPopStation, then
 * for the boarding line, and for the transfer line if there is one, loads that line's stops,
 * slices them with getCompareData and renders the slice with drawOnMap. drawOnMap empties the
 * per-pass lists when it finishes, so each line is drawn from its own slice.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.WalkingRouteOverlay;
import com.galbetra.app.bus.interfaces.Change.ChangeType;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.BusChangeSolutionMarkerClickListener;
import unnamed.FirstWalkingRouteResultListener;
import unnamed.SecondWalkingRouteResultListener;
import unnamed.ThirdWalkingRouteResultListener;

public class BusChangeSolutionPageOnMapFragment extends BaseMapFragment {
    /**
     * Sum of the straight-line walking distances computed in drawOnMap; each double from
     * DistanceUtil is truncated to int by the compound assignment.
     */
    private int totalDistance;
    private RoutePlanSearch firstLegSearch;
    private String pageTag;
    /**
     * Position in changeSolutionData.solution; set through setPage and read only by initView, so
     * it must be a valid index before the fragment resumes.
     */
    private int solutionIndex;

    private ChangeSolution changeSolutionData;
    private Line boardLine;
    private Solution currentSolution;
    private com.galbetra.app.bus.model.ChangeSolution routeChange;
    public Station curStation;
    /**
     * Points of the current line slice, rebuilt by getCompareData and cleared at the end of each
     * drawOnMap pass.
     */
    private List<LatLng> routeOverlayPoints = new ArrayList<>();
    private List<Station> mapStations = new ArrayList<>();
    /**
     * Indexes in validStations whose ids match a stop in solutionStations; only the first two are
     * used to cut the slice.
     */
    private List<Integer> matchedIndexes = new ArrayList<>();
    /**
     * Ordered key stops of the trip built by getPopStation, such as start (1), board (2), transfer
     * (3), alight (4) and end (5), where the numbers are IconType values; drawOnMap reads them by
     * position.
     */
    private List<Station> solutionStations = new ArrayList<>();
    private List<Station> validStations = new ArrayList<Station>();
    /**
     * Every raw station of each line loaded since the last initView; unlike the per-pass lists, it
     * is not cleared between the boarding and transfer passes.
     */
    private List<Station> compareStations = new ArrayList<Station>();
    private HashMap<Integer, Line> linesById = new HashMap<>();
    private HashMap<Integer, Station> stationsById = new HashMap<>();
    private StaticLinesManager linesManager;
    private BaiduMap.OnMarkerClickListener markerClickListener = new BusChangeSolutionMarkerClickListener(this);
    private Line transferLine;
    private WalkingRouteOverlay firstLegOverlay;
    private OnGetRoutePlanResultListener firstLegListener = new FirstWalkingRouteResultListener(this);
    private RoutePlanSearch secondLegSearch;
    private WalkingRouteOverlay secondLegOverlay;
    private OnGetRoutePlanResultListener secondLegListener = new SecondWalkingRouteResultListener(this);
    private RoutePlanSearch thirdLegSearch;
    private WalkingRouteOverlay thirdLegOverlay;
    private OnGetRoutePlanResultListener thirdLegListener = new ThirdWalkingRouteResultListener(this);

    /**
     * These static accessors let other classes that hold a reference to the fragment read and
     * replace its private overlays and tag, and reach the station popup.
     */
    public static WalkingRouteOverlay setFirstLegOverlay(BusChangeSolutionPageOnMapFragment fragment, WalkingRouteOverlay overlay) {
        fragment.firstLegOverlay = overlay;
        return overlay;
    }

    public static String setPageTag(BusChangeSolutionPageOnMapFragment fragment, String tag) {
        fragment.pageTag = tag;
        return tag;
    }

    public static List<Station> getCompareStations(BusChangeSolutionPageOnMapFragment fragment) {
        return fragment.compareStations;
    }

    public static void showStationInfo(BusChangeSolutionPageOnMapFragment fragment, Station station) {
        fragment.showStationInfoWindow(station);
    }

    public static WalkingRouteOverlay setSecondLegOverlay(BusChangeSolutionPageOnMapFragment fragment, WalkingRouteOverlay overlay) {
        fragment.secondLegOverlay = overlay;
        return overlay;
    }

    public static String getPageTag(BusChangeSolutionPageOnMapFragment fragment) {
        return fragment.pageTag;
    }

    public static WalkingRouteOverlay getFirstLegOverlay(BusChangeSolutionPageOnMapFragment fragment) {
        return fragment.firstLegOverlay;
    }

    public static WalkingRouteOverlay setThirdLegOverlay(BusChangeSolutionPageOnMapFragment fragment, WalkingRouteOverlay overlay) {
        fragment.thirdLegOverlay = overlay;
        return overlay;
    }

    public static WalkingRouteOverlay getSecondLegOverlay(BusChangeSolutionPageOnMapFragment fragment) {
        return fragment.secondLegOverlay;
    }

    public static WalkingRouteOverlay getThirdLegOverlay(BusChangeSolutionPageOnMapFragment fragment) {
        return fragment.thirdLegOverlay;
    }

    /**
     * One search per walking leg, each with its own listener, so that results for the first,
     * transfer and last legs are told apart when they arrive asynchronously.
     */
    private void initSearches() {
        firstLegSearch = RoutePlanSearch.newInstance();
        firstLegSearch.setOnGetRoutePlanResultListener(firstLegListener);

        secondLegSearch = RoutePlanSearch.newInstance();
        secondLegSearch.setOnGetRoutePlanResultListener(secondLegListener);

        thirdLegSearch = RoutePlanSearch.newInstance();
        thirdLegSearch.setOnGetRoutePlanResultListener(thirdLegListener);
    }

    /**
     * The three search methods skip the request once onDestory has destroyed and nulled the
     * matching search.
     */
    private void searchFirstLeg(LatLng latLng, LatLng latLng1) {
        if (firstLegSearch != null) {
            PlanNode planNode = PlanNode.withLocation(latLng);
            PlanNode planNode2 = PlanNode.withLocation(latLng1);
            firstLegSearch.walkingSearch(new WalkingRoutePlanOption()
                    .from(planNode).to(planNode2));
        }
    }

    private void searchSecondLeg(LatLng latLng, LatLng latLng1) {
        if (secondLegSearch != null) {
            PlanNode planNode = PlanNode.withLocation(latLng);
            PlanNode planNode2 = PlanNode.withLocation(latLng1);
            secondLegSearch.walkingSearch(new WalkingRoutePlanOption()
                    .from(planNode).to(planNode2));
        }
    }

    private void searchThirdLeg(LatLng latLng, LatLng latLng1) {
        if (thirdLegSearch != null) {
            PlanNode planNode = PlanNode.withLocation(latLng);
            PlanNode planNode2 = PlanNode.withLocation(latLng1);
            thirdLegSearch.walkingSearch(new WalkingRoutePlanOption()
                    .from(planNode).to(planNode2));
        }
    }

    /**
     * Inflates the popup every time, but only shows it for a non-null station, placed at the
     * station's coordinates and raised 28 dp above the point by the negative y offset.
     */
    private void showStationInfoWindow(Station station) {
        View view = getLayoutInflater(null).inflate(R.layout.popup_station_info, null);
        if (station != null) {
            TextView stationNameTv = (TextView)view.findViewById(R.id.car_sn);
            stationNameTv.setText(station.name);
            // pos holds longitude at index 0 and latitude at index 1, which is why LatLng takes
            // them in reverse throughout this class.
            LatLng latLng = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
            InfoWindow infoWindow = new InfoWindow(view, latLng, -SystemUtils.dip2px(context, 28.0F));
            mBaiduMap.showInfoWindow(infoWindow);
        }
    }

    /**
     * Renders a custom view to a bitmap and adds it as a marker. Which parts show depends on the
     * station's IconType and on which line is being drawn: boardLine is set only in the first pass
     * and transferLine only in the second. The n argument is not read here.
     */
    public void addStationToMap(LatLng latLng, Station station, int n) {
        if (mBaiduMap != null) {

            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.marker_change_station, null);
            LinearLayout ll_up_station = (LinearLayout)v.findViewById(R.id.ll_up_station);
            LinearLayout ll_upLine = (LinearLayout)v.findViewById(R.id.ll_upLine);
            TextView tv_stopname = (TextView)v.findViewById(R.id.tv_stopname);
            TextView tv_lineNumber = (TextView)v.findViewById(R.id.tv_lineNumber);
            ImageView iv_stop_bg = (ImageView)v.findViewById(R.id.iv_stop_bg);
            TextView tv_upStation = (TextView)v.findViewById(R.id.tv_upStation);

            tv_stopname.setText(station.name);
            // Stations whose IconType is 0 hide the label block, so usually only the matched
            // boarding, transfer and alighting stops show one.
            if (station.IconType != 0) {
                ll_up_station.setVisibility(View.VISIBLE);
            } else {
                ll_up_station.setVisibility(View.GONE);
            }
            //上车
            if (boardLine != null) {
                if (station.IconType == 2) {
                    // solutionStations[0] is the synthetic origin, so the begin icon appears only
                    // when the boarding stop's name equals the origin's name.
                    if (station.name.equals(solutionStations.get(0).name)) {
                        iv_stop_bg.setImageResource(R.mipmap.icon_map_line_begin);
                    } else {
                        iv_stop_bg.setImageResource(R.mipmap.icon_map_site);
                    }
                    tv_lineNumber.setText(boardLine.name + getString(R.string.line_to_separator) + boardLine.to);
                } else if (station.IconType == 3) {
                    ll_upLine.setVisibility(View.GONE);
                }
            }
            //换乘
            if (transferLine != null) {
                // In the transfer pass the reboarding stop (2) and any same-name transfer stop (3)
                // get the change icon and the transfer line's label.
                if (station.IconType == 3 || station.IconType == 2) {
                    ll_upLine.setVisibility(View.VISIBLE);
                    iv_stop_bg.setImageResource(R.mipmap.icon_map_line_change);
                    tv_lineNumber.setText(context.getString(R.string.change_transfer_prefix)
                            + transferLine.name + getString(R.string.line_to_separator)
                            + transferLine.to);
                    String lineName = tv_lineNumber.getText().toString();
                    // Passes 0 and 2 with the theme colour to Util.changeTextColor, so the label
                    // must be longer than two characters.
                    if (!StringUtils.isEmpty(lineName) && lineName.length()>2) {
                        tv_lineNumber.setText(Util.changeTextColor(lineName, context.getResources().getColor(R.color.app_theme), 0, 2));
                    }
                } else {
                    // The last entry is the synthetic destination, so the end icon appears only
                    // when this stop shares the destination's name.
                    if (station.name.equals(solutionStations.get(solutionStations.size() - 1).name)) {
                        iv_stop_bg.setImageResource(R.mipmap.icon_map_line_end);
                    } else {
                        iv_stop_bg.setImageResource(R.mipmap.icon_map_site);
                    }
                }
            }
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromBitmap(SystemUtils.convertViewToBitmap(v));
            MarkerOptions ooC = new MarkerOptions().position(latLng)
                    .icon(bitmap).title(station.name).alpha(1.0f);
            ooC.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(ooC);

        }
    }

    /**
     * Starts up to three walking searches, draws the polyline and markers for the current slice,
     * recenters on the origin, then clears the per-pass lists so the next getCompareData starts
     * from nothing. It relies on getPopStation having filled solutionStations with at least four
     * entries, because it reads indexes 0, 1, size-2 and size-1 directly.
     */
    public void drawOnMap() {
        this.totalDistance = 0;
        if (this.routeChange.from != null) {
            ChangeType type = this.routeChange.from.type;
            // The first walk is needed when the origin is a located or picked point, or when its
            // name differs from the boarding stop, as it does when starting from a place rather
            // than from that stop.
            if (type == ChangeType.LOCATION || type == ChangeType.MAP
                    || !this.solutionStations.get(1).name.equals(this.routeChange.from.name)) {
                Station station = this.solutionStations.get(0);
                Station station1 = this.solutionStations.get(1);
                if (station.pos != null && station.pos.length > 1 && station.pos[0] != null
                        && station1.pos != null && station1.pos.length > 1) {
                    LatLng latLng = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
                    LatLng latLng1 = new LatLng(Double.parseDouble(station1.pos[1]), Double.parseDouble(station1.pos[0]));
                    this.totalDistance += DistanceUtil.getDistance(latLng, latLng1);
                    this.searchFirstLeg(latLng, latLng1);
                }
            }

            // transferLine is null during the first pass, so the transfer walk is requested only
            // in the second pass.
            if (this.transferLine != null) {
                // A walk is needed only when the transfer uses two differently named stops;
                // getPopStation then places the alighting stop at index 2 and the reboarding stop
                // at index 3, as in [start, board, alight, board, alight, end].
                if (this.hasNoTransferStops()) {
                    Station station = this.solutionStations.get(2);
                    Station station1 = this.solutionStations.get(3);
                    if (station.pos != null && station.pos.length > 1 && station.pos[0] != null
                            && station1.pos != null && station1.pos.length > 1) {
                        LatLng latLng = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
                        LatLng latLng1 = new LatLng(Double.parseDouble(station1.pos[1]), Double.parseDouble(station1.pos[0]));
                        this.totalDistance += DistanceUtil.getDistance(latLng, latLng1);
                        this.searchSecondLeg(latLng, latLng1);
                    }
                }
            }
            ChangeType type1 = this.routeChange.to.type;
            Station station = this.solutionStations.get(this.solutionStations.size() - 1);
            Station station2 = this.solutionStations.get(this.solutionStations.size() - 2);
            // Same test as for the first leg, against the destination and the final alighting stop
            // at size-2.
            if (type1 == ChangeType.LOCATION || type1 == ChangeType.MAP
                    || !station2.name.equals(this.routeChange.to.name)) {
                if (station2.pos != null && station2.pos.length > 1 && station2.pos[0] != null) {
                    if (station.pos != null && station.pos.length > 1) {
                        LatLng latLng = new LatLng(Double.parseDouble(station2.pos[1]), Double.parseDouble(station2.pos[0]));
                        LatLng latLng1 = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
                        this.totalDistance += DistanceUtil.getDistance(latLng, latLng1);
                        this.searchThirdLeg(latLng, latLng1);
                    }
                }
            }
        }
        // Counts only stations that have a position; the count is passed to addStationToMap.
        int n = 0;
        if (this.routeOverlayPoints != null && this.routeOverlayPoints.size() > 1) {
            this.drawRoutePolyline(this.routeOverlayPoints);
        }
        if (this.mapStations != null && !this.mapStations.isEmpty()) {
            for (Station station3 : this.mapStations) {
                int n2 = n;
                if (station3 != null) {
                    if (station3.pos != null) {
                        LatLng latLng = new LatLng(Double.parseDouble(station3.pos[1]), Double.parseDouble(station3.pos[0]));
                        this.addStationToMap(latLng, station3, n);
                        n2 = n + 1;
                    }
                }
                n = n2;
            }
        }
        // Passes the origin to refreshLocation at the current zoom, so the view is set on the
        // trip's start after every pass.
        if (this.routeChange != null && this.routeChange.from != null) {
            if (this.routeChange.from.pos != null) {
                if (this.routeChange.from.pos[0] != null && this.routeChange.from.pos.length > 1) {
                    BDLocation bDLocation = new BDLocation();
                    bDLocation.setLatitude(Double.parseDouble(this.routeChange.from.pos[1]));
                    bDLocation.setLongitude(Double.parseDouble(this.routeChange.from.pos[0]));
                    this.refreshLocation(bDLocation, false, this.mBaiduMap.getMapStatus().zoom);
                }
            }
        }
        // solutionStations and compareStations are kept, because the transfer pass still needs the
        // key stops.
        this.routeOverlayPoints.clear();
        this.validStations.clear();
        this.matchedIndexes.clear();
        this.mapStations.clear();
    }

    /**
     * Draws a solid polyline 8 pixels wide in the tools_burlywood colour through all points in
     * order.
     */
    private void drawRoutePolyline(List<LatLng> list) {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark);
        ArrayList<BitmapDescriptor> arrayList = new ArrayList<BitmapDescriptor>();
        arrayList.add(bitmapDescriptor);
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        int n = 0;
        for (LatLng latLng : list) {
            arrayList2.add(latLng);
            if (n < list.size() - 1) {
                arrayList3.add(0);
            }
            ++n;
        }
        PolylineOptions polylineOptions = new PolylineOptions().width(8).color(this.context.getResources().getColor(R.color.tools_burlywood)).points(arrayList2).dottedLine(false);
        this.mBaiduMap.addOverlay(polylineOptions);
    }

    /**
     * Returns false as soon as any stop has IconType 3, and true when none does or when the list
     * is null or empty.
     */
    private boolean hasNoTransferStops() {
        if (this.solutionStations != null && !this.solutionStations.isEmpty()) {
            Iterator<Station> iterator = this.solutionStations.iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (iterator.next().IconType != 3);
            return false;
        }
        return true;
    }

    /**
     * Takes a line's stops from the database, swaps each pos pair so it can be read with the same
     * LatLng(pos[1], pos[0]) pattern as the solution stops, and drops stops where either
     * coordinate parses to zero. It then copies the IconType from solution stops with the same id.
     * The slice from the first match to the second match, inclusive, becomes mapStations and
     * routeOverlayPoints. For example, valid stops 0 to 9 matching at 3 and 7 give the five stops
     * 3 to 7. Fewer than two matches give an empty slice, and nothing is drawn.
     */
    public void getCompareData(List<Station> list) {
        if (list != null && !list.isEmpty()) {
            this.compareStations.addAll(list);
            for (Station station : list) {
                if (station != null && station.pos != null) {
                    // The swap changes the shared Station objects, so compareStations holds the
                    // swapped order too.
                    station.pos = new String[]{station.pos[1], station.pos[0]};
                    if (Double.parseDouble(station.pos[1]) == 0.0 || Double.parseDouble(station.pos[0]) == 0.0) continue;
                    this.validStations.add(station);
                }
            }
            int index = 0;
            for (Station station : this.validStations) {
                for (Station station2 : this.solutionStations) {
                    if (station2.id != station.id) continue;
                    station.IconType = station2.IconType;
                    // index counts validStations entries, so it can be used directly by
                    // validStations.get in the slice loop.
                    this.matchedIndexes.add(index);
                    break;
                }
                ++index;
            }
            if (this.matchedIndexes.size() >= 2) {
                for (int n = this.matchedIndexes.get(0); n <= this.matchedIndexes.get(1); ++n) {
                    this.mapStations.add(this.validStations.get(n));
                }
            }
            int n = 0;
            for (Station station : this.mapStations) {
                LatLng latLng = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
                this.routeOverlayPoints.add(latLng);
                ++n;
            }
        }
    }

    /**
     * Builds solutionStations in travel order. The start and end entries are new Stations made
     * from the origin and destination of routeChange. Boarding and alighting stops come from
     * stationsById using the first section's ids, or the second section's ids for the final
     * alighting when type is "2". IconType is written onto the shared Station objects. A direct
     * trip yields [start, board, alight, end], and a transfer adds two entries, or only one when
     * both section ids point to the same stop.
     */
    public void getPopStation(Solution changeSolution) {
        Station transferOnStation = null;
        Station startStation = new Station();
        startStation.pos = this.routeChange.from.pos;
        startStation.name = this.routeChange.from.name;
        startStation.IconType = 1;
        this.solutionStations.add(startStation);
        Station station = this.stationsById.get(changeSolution.section1.get(0).on_id);
        station.IconType = 2;
        this.solutionStations.add(station);
        // The whole condition holds only when type is "2", meaning a trip with a transfer.
        if (!changeSolution.type.equals("1") && changeSolution.type.equals("2")) {
            int offId = changeSolution.section1 != null ? changeSolution.section1.get(0).off_id : 0;
            int onId = changeSolution.section2 != null ? changeSolution.section2.get(0).on_id : 0;
            Station transferOffStation = null;
            // Both transfer ids are looked up by a linear scan of extend.station; if an id occurs
            // more than once, the last match wins.
            for (Station station2 : this.changeSolutionData.extend.station) {
                if (station2.id == offId) {
                    transferOffStation = station2;
                }
                if (station2.id == onId) {
                    transferOnStation = station2;
                }
            }
            if (transferOffStation != null && transferOnStation != null) {
                // A same-name pair becomes a transfer stop (3), one entry per id, so each line matches
                // its own stop. Otherwise alighting (4) and reboarding (2) are kept as separate
                // entries, which leaves a walk between indexes 2 and 3.
                if (transferOffStation.name.equals(transferOnStation.name)) {
                    transferOffStation.IconType = 3;
                    this.solutionStations.add(transferOffStation);
                    if (transferOnStation.id != transferOffStation.id) {
                        transferOnStation.IconType = 3;
                        this.solutionStations.add(transferOnStation);
                    }
                } else {
                    transferOffStation.IconType = 4;
                    this.solutionStations.add(transferOffStation);
                    transferOnStation.IconType = 2;
                    this.solutionStations.add(transferOnStation);
                }
            }
        }
        if (changeSolution.type.equals("2")) {
            Station offStation = this.stationsById.get(changeSolution.section2.get(0).off_id);
            offStation.IconType = 4;
            this.solutionStations.add(offStation);
        } else {
            Station offStation = this.stationsById.get(changeSolution.section1.get(0).off_id);
            offStation.IconType = 4;
            this.solutionStations.add(offStation);
        }
        Station endStation = new Station();
        endStation.pos = this.routeChange.to.pos;
        endStation.name = this.routeChange.to.name;
        endStation.IconType = 5;
        this.solutionStations.add(endStation);
    }

    /**
     * Rebuilds the id maps from the extend block; a duplicate id keeps the last entry. A null
     * extend leaves the previous maps in place.
     */
    public void initData(Extend extend) {
        if (extend != null) {
            this.linesById.clear();
            this.stationsById.clear();
            if (extend.line != null) {
                for (Line line : extend.line) {
                    this.linesById.put(line.id, line);
                }
            }
            if (extend.station != null) {
                for (Station station : extend.station) {
                    this.stationsById.put(station.id, station);
                }
            }
        }
    }

    /**
     * Resets all state and clears the map, then draws the selected solution in up to two passes.
     * The boarding line goes first. For type "2" the transfer line follows, and boardLine is set
     * to null before it so that addStationToMap applies only the transfer styling. The pass for a
     * line is skipped when its id is not in linesById.
     */
    public void initView() {
        this.totalDistance = 0;
        this.boardLine = null;
        this.transferLine = null;
        this.mBaiduMap.clear();
        this.solutionStations.clear();
        this.routeOverlayPoints.clear();
        this.validStations.clear();
        this.mapStations.clear();
        this.compareStations.clear();
        this.matchedIndexes.clear();
        if (this.changeSolutionData != null && this.changeSolutionData.solution != null && !this.changeSolutionData.solution.isEmpty()) {
            this.currentSolution = this.changeSolutionData.solution.get(this.solutionIndex);
            this.getPopStation(this.currentSolution);
            this.boardLine = this.linesById.get(this.currentSolution.section1.get(0).lid);
            if (this.boardLine != null) {
                List<Station> list = this.linesManager.selectLineStation(this.boardLine.id);
                this.getCompareData(list);
                this.drawOnMap();
            }
            if (this.currentSolution.type.equals("2")) {
                this.transferLine = this.linesById.get(this.currentSolution.section2.get(0).lid);
                if (this.transferLine != null) {
                    List<Station> list = this.linesManager.selectLineStation(this.transferLine.id);
                    this.getCompareData(list);
                    this.boardLine = null;
                    this.drawOnMap();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.linesManager = new StaticLinesManager(this.context);
        // Both objects are read from the application's shared data under fixed keys; routeChange
        // must be present whenever there are solutions, because getPopStation reads it without a
        // null check.
        this.changeSolutionData = (ChangeSolution) MyApplication.instance.getData("change_list");
        this.routeChange = (com.galbetra.app.bus.model.ChangeSolution) MyApplication.instance.getData("change_the_list");
        if (this.changeSolutionData != null) {
            this.initData(this.changeSolutionData.extend);
        }
        this.initSearches();
    }

    /**
     * Closes the database helper, then destroys each search and sets it to null, so any later call
     * to the search methods does nothing.
     */
    @Override
    protected void onDestory() {
        super.onDestory();
        if (this.linesManager != null) {
            this.linesManager.closeHelper();
        }
        if (this.firstLegSearch != null) {
            this.firstLegSearch.destroy();
            this.firstLegSearch = null;
        }
        if (this.secondLegSearch != null) {
            this.secondLegSearch.destroy();
            this.secondLegSearch = null;
        }
        if (this.thirdLegSearch != null) {
            this.thirdLegSearch.destroy();
            this.thirdLegSearch = null;
        }
    }

    /**
     * The marker listener is set before initView, and every resume redraws the selected solution
     * from scratch.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.mBaiduMap.setOnMarkerClickListener(this.markerClickListener);
        this.initView();
    }

    /**
     * Only stores the index; the map changes at the next initView.
     */
    public void setPage(int n) {
        this.solutionIndex = n;
    }
}
