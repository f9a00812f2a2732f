/*
 * Turns one walking route into map overlay options: a single polyline through the way points of
 * all steps, plus optional start and end markers. setData stores the route, and each
 * getOverlayOptions call builds a new list from it, so the route must be set before options are
 * asked for. Without a route the method returns null. The click handlers return false and leave
 * clicks unhandled.
 */
package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一条步行路线的overlay：起点、终点标记和沿途的折线。子类给出起终点图标；
 * 图标为null时不画该标记。
 */
public abstract class WalkingRouteOverlay extends OverlayManager {

    /**
     * Null until setData; a later setData replaces the route for the next build.
     */
    private WalkingRouteLine routeLine = null;

    public WalkingRouteOverlay(BaiduMap map) {
        super(map);
    }

    /**
     * 设置路线数据，addToMap时才画出
     */
    public void setData(WalkingRouteLine line) {
        this.routeLine = line;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        // Null, not an empty list, when no route has been set.
        if (routeLine == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        // 折线：依次连接每一步的途经点，至少两个点才画
        List<LatLng> points = new ArrayList<LatLng>();
        if (routeLine.getAllStep() != null) {
            // Way points are joined in step order; steps that are null or have no points are
            // skipped.
            for (WalkingRouteLine.WalkingStep step : routeLine.getAllStep()) {
                if (step != null && step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        // A line needs two points. A route with a single point gets only its markers.
        if (points.size() > 1) {
            options.add(new PolylineOptions().width(10).color(0xAA3366FF).points(points));
        }
        // 起点、终点
        BitmapDescriptor start = getStartMarker();
        // A marker needs both an icon and a location; either one missing skips it without error.
        if (start != null && routeLine.getStarting() != null && routeLine.getStarting().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation()).icon(start));
        }
        BitmapDescriptor terminal = getTerminalMarker();
        if (terminal != null && routeLine.getTerminal() != null && routeLine.getTerminal().getLocation() != null) {
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation()).icon(terminal));
        }
        return options;
    }

    /**
     * 起点图标，子类覆写
     */
    public BitmapDescriptor getStartMarker() {
        // The default null means no markers unless a subclass returns an icon.
        return null;
    }

    /**
     * 终点图标，子类覆写
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
