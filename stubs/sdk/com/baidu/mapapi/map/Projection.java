// Stand-in for the Baidu map SDK's Projection: converts between map points and view pixels (Web Mercator, 256 px world at zoom 0).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class Projection {
    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /**
     * Only the target and zoom enter the sums here, so any rotation or tilt of the map is ignored.
     * The SDK's projection follows the map engine, including rotation and overlook.
     */
    public Point toScreenLocation(LatLng point) {
        double scale = Math.pow(2, status.zoom);
        double x = (worldX(point.longitude) - worldX(status.target.longitude)) * scale + width / 2.0;
        double y = (worldY(point.latitude) - worldY(status.target.latitude)) * scale + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    LatLng fromScreen(double x, double y) {
        double scale = Math.pow(2, status.zoom);
        double wx = worldX(status.target.longitude) + (x - width / 2.0) / scale;
        double wy = worldY(status.target.latitude) + (y - height / 2.0) / scale;
        return new LatLng(latitudeAt(wy), longitudeAt(wx));
    }

    static double worldX(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    static double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * 256;
    }

    static double longitudeAt(double worldX) {
        return worldX / 256 * 360 - 180;
    }

    static double latitudeAt(double worldY) {
        double n = Math.PI - 2 * Math.PI * worldY / 256;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    static float zoomToFit(LatLngBounds bounds, int width, int height, float current) {
        double spanX = worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude);
        double spanY = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude);
        if (width <= 0 || height <= 0 || (spanX <= 0 && spanY <= 0)) return current;
        double zx = spanX > 0 ? Math.log(width / spanX) / Math.log(2) : Double.MAX_VALUE;
        double zy = spanY > 0 ? Math.log(height / spanY) / Math.log(2) : Double.MAX_VALUE;
        return (float) Math.floor(Math.min(zx, zy));
    }
}
