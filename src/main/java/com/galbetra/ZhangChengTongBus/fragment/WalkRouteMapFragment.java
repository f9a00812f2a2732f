/*
 * Shows a walking route between two named points on a Baidu map. setWalkData stores the two points
 * and their names, and onCreate creates the RoutePlanSearch whose results go to
 * routeResultListener. On every resume, onResume rebinds the marker and map click listeners. When
 * all four stored values are set, it also starts the walking search, centres on the destination,
 * drops start and end markers and opens a popup with the destination name. The listener classes
 * reach the stored points, names and popup through the static methods at the end, and onDestroy
 * releases the search object.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

import unnamed.WalkRouteMapClickListener;
import unnamed.WalkRouteMarkerClickListener;
import unnamed.WalkRouteResultListener;

public class WalkRouteMapFragment extends BaseMapFragment {

    /**
     * Created in onCreate and released and nulled in onDestroy, so startWalkSearch's null check
     * turns a search after destruction into a no-op.
     */
    private RoutePlanSearch routePlanSearch;

    /**
     * Start and end coordinates plus their display names, all set only by setWalkData and read by
     * onResume and the static accessors.
     */
    private LatLng startPoint;
    private LatLng endPoint;
    private String fromName;
    private String toName;

    /**
     * Each listener is built with this fragment at construction time and reads the fragment's
     * state back through the static accessors below.
     */
    private OnGetRoutePlanResultListener routeResultListener = new WalkRouteResultListener(this);
    private OnMarkerClickListener markerClickListener = new WalkRouteMarkerClickListener(this);
    private OnMapClickListener mapClickListener = new WalkRouteMapClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRoutePlanSearch();
    }

    @Override
    public void onDestroy() {
        // destroy() releases the search object and the reference is cleared, so any later
        // startWalkSearch call skips the search.
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
        super.onDestroy();
    }

    private void initRoutePlanSearch() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routeResultListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are rebound on every resume, before any route drawing.
        bindMapListeners();
        // All four values must have been set through setWalkData before this resume; if any is
        // null nothing is searched or drawn. The block runs again on each later resume, adding
        // markers again.
        if (startPoint != null && endPoint != null && fromName != null && toName != null) {
            startWalkSearch(startPoint, endPoint);
            // A BDLocation is built from the end point so refreshLocation can be reused to centre
            // on the destination, passing the map's current zoom so the zoom level is kept.
            BDLocation locationData = new BDLocation();
            locationData.setLatitude(endPoint.latitude);
            locationData.setLongitude(endPoint.longitude);
            refreshLocation(locationData, false, mBaiduMap.getMapStatus().zoom);
            // Start gets the walk_start icon (isFrom true) and the end gets walk_end; new LatLng
            // objects are made from the stored coordinates.
            addMarker(fromName, true, new LatLng(startPoint.latitude, startPoint.longitude));
            addMarker(toName, false, new LatLng(endPoint.latitude, endPoint.longitude));
            // Only the destination name gets an info popup.
            showPopup(endPoint, toName);
        }
    }

    /**
     * Only stores the values; nothing is drawn until the next onResume, so this must be called
     * before the fragment resumes.
     */
    public void setWalkData(String fromName, String toName, LatLng startPoint, LatLng endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.fromName = fromName;
        this.toName = toName;
    }

    /**
     * Both ends are given as coordinate nodes; the walking result arrives asynchronously at
     * routeResultListener.
     */
    private void startWalkSearch(LatLng from, LatLng to) {
        if (routePlanSearch != null) {
            PlanNode pointFrom = PlanNode.withLocation(from);
            PlanNode pointTo = PlanNode.withLocation(to);
            routePlanSearch.walkingSearch((new WalkingRoutePlanOption()).from(pointFrom).to(pointTo));
        }
    }

    /**
     * A null name shows nothing. Otherwise the station popup layout is filled with the name and
     * shown at the point with a y offset of -33dp converted to pixels by SystemUtils.dip2px.
     */
    private void showPopup(LatLng point, String name) {
        if (name != null) {
            View popupLayout = getLayoutInflater(null).inflate(R.layout.station_popup_window, null);
            TextView textView = (TextView) popupLayout.findViewById(R.id.text_name);
            textView.setText(name);
            InfoWindow infoWindow = new InfoWindow(popupLayout, point, -SystemUtils.dip2px(context, 33.0F));
            mBaiduMap.showInfoWindow(infoWindow);
        }
    }

    /**
     * isFrom is a Boolean that is unboxed for the test. True picks the walk_start drawable and
     * false picks walk_end, and the name becomes the marker title.
     */
    private void addMarker(String name, Boolean isFrom, LatLng latLng) {
        MarkerOptions ooA;
        if (isFrom) {
            ooA = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.walk_start)).title(name);
        } else {
            ooA = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.walk_end)).title(name);
        }
        if (ooA != null) {
            // Markers appear with the grow animation when added as overlays.
            ooA.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(ooA);
        }
    }

    private void bindMapListeners() {
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);
    }

    /**
     * Static accessors let the route, marker and map listener classes read this fragment's private
     * state.
     */
    public static LatLng getStartPoint(WalkRouteMapFragment fragment) {
        return fragment.startPoint;
    }

    public static String getFromName(WalkRouteMapFragment fragment) {
        return fragment.fromName;
    }

    public static String getToName(WalkRouteMapFragment fragment) {
        return fragment.toName;
    }

    public static LatLng getEndPoint(WalkRouteMapFragment fragment) {
        return fragment.endPoint;
    }

    /**
     * Static wrapper that exposes the private showPopup to the listener classes.
     */
    public static void showPopup(WalkRouteMapFragment fragment, LatLng latLng, String text) {
        fragment.showPopup(latLng,text);
    }
}
