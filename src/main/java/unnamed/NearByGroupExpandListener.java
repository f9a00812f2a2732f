/*
 * When a group in the pinned list expands, looks up the StationList at that group position in the
 * fragment's stations. It then asks the presenter to load data for that station from the network,
 * using the fragment's current apiUrl.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

public class NearByGroupExpandListener implements MyPinListView.onPinExpandListenner {

    final NewNearByFg fragment;

    public NearByGroupExpandListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int p) {
        StationList stationList = fragment.stations.get(p);
        Station station = stationList.sta;
        fragment. presenter.loadStationListFromNet(station, fragment. apiUrl);
    }
}
