// Stand-in for the Baidu map SDK's BaiduMap: keeps what the app puts on the map (overlays, info window, my-location data, status) and calls the app's listeners when a touch on the MapView or a status change reaches it. Nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapDrawFrameCallback {
        void onMapDrawFrame(GL10 gl, MapStatus drawingMapStatus);
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    // The SDK's opening view: Beijing at zoom 12.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private InfoWindow infoWindow;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) return null;
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
    }

    /** Removes every overlay and the info window. */
    public final void clear() {
        for (Overlay overlay : overlays) overlay.map = null;
        overlays.clear();
        hideInfoWindow();
    }

    public final List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).position)) markers.add((Marker) overlay);
        }
        return markers;
    }

    /** The window's view goes into the MapView (so its buttons can be clicked), bottom centre at the point plus yOffset. */
    public final void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window != null && window.view != null) {
            mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
            placeInfoWindow();
        }
    }

    public final void hideInfoWindow() {
        if (infoWindow != null && infoWindow.view != null) mapView.removeView(infoWindow.view);
        infoWindow = null;
    }

    private void placeInfoWindow() {
        if (infoWindow == null || infoWindow.view == null || infoWindow.position == null) return;
        View view = infoWindow.view;
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Point point = getProjection().toScreenLocation(infoWindow.position);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.leftMargin = point.x - view.getMeasuredWidth() / 2;
        params.topMargin = point.y + infoWindow.yOffset - view.getMeasuredHeight();
        view.setLayoutParams(params);
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public final MyLocationData getLocationData() {
        return locationData;
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * The new status holds at once, just as with setMapStatus, whereas the SDK's map moves to it
     * in an animation over time.
     */
    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** The new status holds at once; the listener hears start, change and finish on the main thread afterwards. */
    private void changeStatus(MapStatusUpdate update) {
        if (update == null) return;
        final MapStatus before = status;
        status = update.apply(before, mapView.getWidth(), mapView.getHeight());
        placeInfoWindow();
        final MapStatus after = status;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener listener = statusChangeListener;
                if (listener == null) return;
                listener.onMapStatusChangeStart(before);
                listener.onMapStatusChange(after);
                listener.onMapStatusChangeFinish(after);
            }
        });
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public final void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    /** Touches on the MapView: a drag moves the centre with the finger, a tap clicks the marker under it or the map. */
    boolean onTouch(MotionEvent event) {
        if (touchListener != null) touchListener.onTouch(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    if (statusChangeListener != null) statusChangeListener.onMapStatusChangeStart(status);
                }
                if (dragging) {
                    LatLng target = getProjection().fromScreen(mapView.getWidth() / 2.0 + lastX - x, mapView.getHeight() / 2.0 + lastY - y);
                    status = new MapStatus(target, status.zoom);
                    lastX = x;
                    lastY = y;
                    placeInfoWindow();
                    if (statusChangeListener != null) statusChangeListener.onMapStatusChange(status);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(x, y);
                    break;
                }
                // fall through: the drag ends
            case MotionEvent.ACTION_CANCEL:
                if (dragging && statusChangeListener != null) statusChangeListener.onMapStatusChangeFinish(status);
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreen(x, y));
        }
    }

    /** The last-added marker whose icon (anchored at its bottom centre) covers the point. */
    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (!(overlays.get(i) instanceof Marker)) continue;
            Marker marker = (Marker) overlays.get(i);
            Point p = projection.toScreenLocation(marker.position);
            int[] size = iconSize(marker.icon);
            if (x >= p.x - size[0] / 2f && x <= p.x + size[0] / 2f && y >= p.y - size[1] && y <= p.y) return marker;
        }
        return null;
    }

    private int[] iconSize(BitmapDescriptor icon) {
        if (icon.getBitmap() != null) return new int[]{icon.getBitmap().getWidth(), icon.getBitmap().getHeight()};
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeResource(mapView.getResources(), icon.getResourceId(), options);
        } catch (RuntimeException e) {
            options.outWidth = 0;
        }
        if (options.outWidth > 0 && options.outHeight > 0) return new int[]{options.outWidth, options.outHeight};
        int side = Math.round(32 * mapView.getResources().getDisplayMetrics().density);
        return new int[]{side, side};
    }
}
