// Stand-in for the Baidu map SDK's RoutePlanSearch: a walking search answers, later on the main thread, with the straight leg between the two nodes (great-circle length, walked at 1.2 m/s).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    private static final double WALKING_SPEED = 1.2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null) return false;
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = option.from == null ? null : option.from.getLocation();
        LatLng to = option.to == null ? null : option.to.getLocation();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // One step with only the two ends as way points; the SDK's walking routes follow
            // roads, usually over several steps.
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            step.entrance = RouteNode.location(from);
            step.exit = RouteNode.location(to);
            step.wayPoints = Arrays.asList(from, to);
            WalkingRouteLine line = new WalkingRouteLine();
            line.starting = step.entrance;
            line.terminal = step.exit;
            line.steps = Collections.singletonList(step);
            line.distance = (int) Math.round(DistanceUtil.getDistance(from, to));
            // 600 m gives 500 s; the SDK reports the found route's own duration.
            line.duration = (int) Math.round(line.distance / WALKING_SPEED);
            result.routeLines = Collections.singletonList(line);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
