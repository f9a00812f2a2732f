/*
 * Keeps a group of overlays on a Baidu map in step with the options a subclass returns from
 * getOverlayOptions. addToMap first removes the previous group, then adds one overlay per option
 * and records it; removeFromMap takes all recorded overlays off the map, and zoomToSpan fits the
 * view to the recorded markers. Concrete subclasses supply the marker and polyline click
 * callbacks.
 */
package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理一组覆盖物的基类，此类中的覆盖物可被整体加入到地图中，或从地图中整体移除
 *
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {

    /**
     * A null map turns addToMap, removeFromMap and zoomToSpan into no-ops.
     */
    BaiduMap map = null;
    private List<OverlayOptions> optionsList = null;
    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap map) {
        this.map = map;
        if (optionsList == null) {
            optionsList = new ArrayList<OverlayOptions>();
        }
        if (overlays == null) {
            overlays = new ArrayList<Overlay>();
        }
    }

    /**
     * 将所有Overlay 添加到地图上
     */
    public final void addToMap() {
        if (map == null) {
            return;
        }
        // Clearing first means repeated calls replace the group instead of stacking duplicates on
        // the map.
        removeFromMap();
        if (getOverlayOptions() != null) {
            optionsList.addAll(getOverlayOptions());
        }
        for (OverlayOptions option : optionsList) {
            overlays.add(map.addOverlay(option));
        }

    }

    /**
     * 需要子类重载的方法，添加自己的Overlay
     *
     * @return
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 将所有Overlay 从 地图上消除
     */
    public final void removeFromMap() {
        if (map == null) {
            return;
        }
        for (Overlay marker : overlays) {
            marker.remove();
        }
        optionsList.clear();
        overlays.clear();
    }

    /**
     * 缩放地图，使所有Overlay都在合适的视野内 注： 该方法只对Marker类型的overlay有效
     */
    public void zoomToSpan() {
        if (map == null) {
            return;
        }
        if (overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Only markers contribute points; with two markers the bounds span both, and the map
            // is moved so that both are in view.
            for (Overlay overlay : overlays) {
                // 只按marker 做缩放
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            map.setMapStatus(MapStatusUpdateFactory
                    .newLatLngBounds(builder.build()));
        }
    }

}
