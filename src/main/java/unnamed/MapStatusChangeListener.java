/*
 * Reloads nearby stations after the map stops moving: the start callback saves the camera target
 * as the last position, and the finish callback saves the new target and, unless the location came
 * from a press, requests nearby data for it.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.untils.Util;

public class MapStatusChangeListener  implements BaiduMap.OnMapStatusChangeListener {
    final NearByFragment fragment;

  public MapStatusChangeListener(NearByFragment fragment) {
    this.fragment=fragment;
  }

  public void onMapStatusChange(MapStatus mapStatus) {
  }

  public void onMapStatusChangeFinish(MapStatus mapStatus) {
    NearByFragment.setTargetLatLng(fragment, mapStatus.target);
    double mDistance=Util.getDistance(NearByFragment.getTargetLatLng(fragment), NearByFragment.getLastLatLng(fragment));
   // A distance of zero also passes this check.
   if(mDistance>=0){
        if (fragment.locationType != LocationType.FROM_PRESS_LOCATION){
          fragment.getNearbyAsynTask(fragment.context, NearByFragment.getTargetLatLng(fragment));
        }
    }
  }

  public void onMapStatusChangeStart(MapStatus mapStatus) {
    NearByFragment.setLastLatLng(fragment,mapStatus.target);
  }

}
