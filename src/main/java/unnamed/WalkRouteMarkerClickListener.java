/*
 * Shows a popup at the start or end point when the matching route marker is tapped. The title is
 * compared with the from name first, so if both names are equal the start popup wins.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

public class WalkRouteMarkerClickListener implements OnMarkerClickListener
{
    final WalkRouteMapFragment fragment;

    public WalkRouteMarkerClickListener(final WalkRouteMapFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onMarkerClick(final Marker marker)
    {
        if (marker != null)
        {
            final String markerName = marker.getTitle();
            // Null titles and titles matching neither name show nothing, and the listener returns
            // false in every case.
            if (markerName != null)
                if (markerName.equals(WalkRouteMapFragment.getFromName(fragment)))
                    WalkRouteMapFragment.showPopup(fragment,
                            WalkRouteMapFragment.getStartPoint(fragment),
                            WalkRouteMapFragment.getFromName(fragment));
                else if (markerName
                        .equals(WalkRouteMapFragment.getToName(fragment)))
                    WalkRouteMapFragment.showPopup(fragment,
                            WalkRouteMapFragment.getEndPoint(fragment),
                            WalkRouteMapFragment.getToName(fragment));
        }
        return false;
    }
}
