/*
 * Groups a walk's start and end LatLng points with a TextView and a page index.
 */
package com.galbetra.ZhangChengTongBus.model;

import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

public class WalkRoute {

    public LatLng startLatLng;
    public LatLng endLatLng;
    public TextView tv;
    public int page;

    /**
     * The position argument is stored as page.
     */
    public WalkRoute(LatLng startLatLng, LatLng endLatLng, TextView tv, int position) {
        this.endLatLng = endLatLng;
        this.startLatLng = startLatLng;
        this.tv = tv;
        this.page = position;
    }

}
