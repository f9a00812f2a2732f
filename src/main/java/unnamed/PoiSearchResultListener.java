/*
 * Turns a map POI search result into autocomplete entries for the search screen. Places other than
 * bus and subway lines are converted to AutoItem entries in searchResults and appended to the
 * activity's autoItems. A keyword entry with a null type is always appended last. The adapter,
 * when present, is then given the list and the current keyword and told to redraw.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiInfo.POITYPE;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

public class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final BusSearchActivity activity;

    public PoiSearchResultListener(BusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A result whose current page number is 0 adds no places; only the keyword entry below is
        // added.
        if (poiResult.getCurrentPageNum() > 0) {
            // searchResults is emptied for each result, but autoItems is not, so entries appended
            // by earlier calls remain in autoItems.
            if ((activity.searchResults != null) && (activity.searchResults.size() > 0))
                activity.searchResults.clear();
            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                PoiInfo o = (PoiInfo) poiResult.getAllPoi().get(i);
                POITYPE typeTemp = o.type;
                // bus and subway lines are skipped, only places are listed
                if (typeTemp != POITYPE.BUS_LINE && typeTemp != POITYPE.SUBWAY_LINE) {
                    AutoItem item = new AutoItem();
                    // Each place keeps its converted location, its name, its address as abbr, and
                    // the type tag type_poi.
                    item.pos = PoiGeoPointUtil.getPos(o.location);
                    item.name = o.name;
                    item.abbr = o.address;
                    item.type = "type_poi";
                    activity.searchResults.add(item);
                }
            }
            activity.autoItems.addAll(activity.searchResults);
        }
        // The keyword entry is added on every call, whatever the page. For keyword park its name
        // is the search_keyword_prefix string followed by [park].
        AutoItem searchItem = new AutoItem();
        searchItem.name = (activity.getString(R.string.search_keyword_prefix) + "[" + BusSearchActivity.getKeyword(activity) + "]");
        searchItem.type = null;
        activity.autoItems.add(searchItem);
        // With no adapter the list is still built but nothing is redrawn.
        if (BusSearchActivity.getAutoAdapter(activity) != null) {
            BusSearchActivity.getAutoAdapter(activity).setList(activity.autoItems, BusSearchActivity.getKeyword(activity));
            BusSearchActivity.getAutoAdapter(activity).notifyDataSetChanged();
        }
    }
}
