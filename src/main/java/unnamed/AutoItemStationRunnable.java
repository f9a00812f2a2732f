/*
 * Copies an AutoItem's name and position into a new Station, leaving its other fields at their
 * defaults, and passes it to the fragment's static addStationMarker with true, as a Runnable the
 * caller can post to run later.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

public class AutoItemStationRunnable implements Runnable
{

    final NearByFragment fragment;
    final AutoItem item;

    public AutoItemStationRunnable( NearByFragment nearByFragment, AutoItem autoItem )
    {
        fragment = nearByFragment;
        item = autoItem;
    }

    @Override
    public void run()
    {
        Station station = new Station();
        station.name = item.name;
        station.pos = item.pos;
        NearByFragment.addStationMarker( fragment, station, true );
    }
}
