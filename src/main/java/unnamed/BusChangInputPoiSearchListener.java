/*
 * Receives Baidu POI search results for the station input screen. Each place that is not a bus
 * station or subway line becomes a MAP-type ChangeStation with position, name and address, and the
 * list goes to the activity together with the current search text. Detail results are ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

public class BusChangInputPoiSearchListener implements OnGetPoiSearchResultListener {
    final BusChangInputActivity activity;

    public BusChangInputPoiSearchListener(BusChangInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        int currentPageNum = poiResult.getCurrentPageNum();
        // Only pages numbered above zero are processed; a result reporting page 0 leaves the shown
        // list unchanged.
        if (currentPageNum > 0) {
            List<ChangeStation> allStations = null;
            try {
                //获取检索结果
                allStations = new ArrayList<ChangeStation>();
                for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                    PoiInfo poi = poiResult.getAllPoi().get(i);
                    // Bus stations and subway lines are filtered out; every other POI type is
                    // kept.
                    if (!(poi.type == PoiInfo.POITYPE.BUS_STATION || poi.type == PoiInfo.POITYPE.SUBWAY_LINE)) {
                        ChangeStation item = new ChangeStation();
                        item.type = Change.ChangeType.MAP;
                        item.pos = PoiGeoPointUtil.getPos(poi.location);
                        item.name = poi.name;
                        item.addr = poi.address;
                        allStations.add(item);
                    }
                }
                BusChangInputActivity.showStationsFor(activity, allStations, BusChangInputActivity.getSearchEditText(activity).getText().toString());//显示出来
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
