// Stand-in for the Baidu map SDK's Marker: an icon at a point, with a title.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    float alpha;

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
