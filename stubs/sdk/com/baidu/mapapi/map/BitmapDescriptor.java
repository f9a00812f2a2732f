// Stand-in for the Baidu map SDK's BitmapDescriptor: keeps the bitmap or resource id it was made from; nothing is drawn.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable id given to fromResource, 0 for a bitmap. */
    public int getResourceId() {
        return resourceId;
    }
}
