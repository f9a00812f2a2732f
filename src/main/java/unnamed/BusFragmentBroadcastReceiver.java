/*
 * Routes app broadcasts to BusFragment by action string. The actions reload change or line
 * history, refresh favourites, reset the route fields after a city change, or load a received
 * change solution into the from/to fields. Any other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

public class BusFragmentBroadcastReceiver extends BroadcastReceiver {
    final BusFragment fragment;

    public BusFragmentBroadcastReceiver(BusFragment busFragment) {
        super();
        fragment = busFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_refresh_change_history".equals(intent.getAction())) {
            fragment.loadChangeHistory();
        } else if ("action_refresh_line_history".equals(intent.getAction())) {
            fragment.loadLineHistory();
        } else if (" action_refresh_main_estop_coll".equals(intent.getAction())) {
            fragment.refreshFavourite();
        } else if ("action_change_city".equals(intent.getAction())) {
            // The city-change reset runs only while the fragment is attached. getString needs an
            // attached fragment and throws otherwise.
            if (fragment.isAdded()) {
                fragment.loadHistories();
                // After a city change, the origin becomes the current location under the "my
                // location" label and the destination is cleared. Both values are pushed to the
                // holder so the fields match the fragment state.
                fragment.fromStation = new ChangeStation(fragment.getString(R.string.location_my_now), PoiGeoPointUtil.getLocationGeoPoint(context));
                fragment.getHolder().setChangeFrom(fragment.fromStation);
                fragment.toStation = null;
                fragment.getHolder().setChangeTo(fragment.toStation);
                if (fragment.getHolder() != null) {
                    fragment.getHolder().clearEdt();
                }
                fragment.refreshCityName();
            }
        } else if ("action_change_data".equals(intent.getAction())) {
            // If the extra is missing, this yields null and nothing changes.
            ChangeSolution changeSolution = (ChangeSolution) intent.getSerializableExtra("intent_change_data");
            if (changeSolution != null) {
                // isFor sets the direction. When it is false, the solution's from and to are
                // stored swapped, so the fields show the trip reversed.
                if (fragment.isFor) {
                    fragment.fromStation = changeSolution.from;
                    fragment.toStation = changeSolution.to;
                } else {
                    fragment.fromStation = changeSolution.to;
                    fragment.toStation = changeSolution.from;
                }
                fragment.getHolder().setChangeFrom(fragment.fromStation);
                fragment.getHolder().setChangeTo(fragment.toStation);
            }
        }
    }
}
