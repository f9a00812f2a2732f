// Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre/zoom, worked out against the map's current status and size.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus apply(MapStatus current, int width, int height) {
        if (status != null) return status.over(current);
        if (bounds == null) return current;
        // Centre on the box; zoom so the box fills the view, or keep the zoom when the size is unknown.
        float zoom = Projection.zoomToFit(bounds, width, height, current.zoom);
        return new MapStatus(bounds.getCenter(), zoom).over(current);
    }
}
