/*
 * Builds a Station from an AutoItem and asks the fragment to add a map marker for it, deferred so
 * the work runs wherever the Runnable is posted.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

public class StationFromItemRunnable implements Runnable{

    final NewNearByJjFragment fragment;
    final AutoItem item;

    public StationFromItemRunnable(NewNearByJjFragment newNearByJjFragment,AutoItem item){
        this.fragment = newNearByJjFragment;
        this.item = item;
    }

    public void run(){
        // Only name and pos are copied from the item; other Station fields keep their defaults.
        Station localStation = new Station();
        localStation.name = this.item.name;
        localStation.pos = this.item.pos;
        NewNearByJjFragment.addStationMarkerFor(this.fragment, localStation, Boolean.valueOf(true));
    }
}
