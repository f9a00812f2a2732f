/*
 * Handles two broadcasts for NearByFragment. On a city change it clears the selected station and
 * its id, and if the application holds a current city it moves the map to that city's coordinates.
 * When the network comes back it posts the fragment's refresh runnable to the fragment's handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.app.bus.model.galbetra.City;

public class NearByFragmentCityChangeReceiver extends BroadcastReceiver
{

    final NearByFragment fragment;
    
    public NearByFragmentCityChangeReceiver( NearByFragment nearByFragment )
    {
        super();
        fragment = nearByFragment;
    }

    @Override
    public void onReceive( Context context, Intent intent )
    {
        String action = intent.getAction();
        // The two action checks are separate ifs, but an intent carries one action, so at most one
        // branch runs per broadcast.
        if ("action_change_city".equals( action ))
        {
            // The station is cleared even when no current city is stored, so a city change always
            // drops the old selection.
            NearByFragment.setCurStation( fragment, null );
            NearByFragment.setStationId( fragment, 0 );
            City city = (City)MyApplication.instance.getData( "cur_city" );
            if (city != null)
            {
                DebugUtils.printDebugInfo( "所选城市", city.name );
                double[] pos = city.pos;
                NearByFragment.moveToCoordinates( fragment, pos );
            }
        }
        if ("action_net_ok".equals( action ))
        {
            // Posting puts the refresh on the handler's queue instead of running it inside
            // onReceive.
            NearByFragment.getHandler( fragment ).post( NearByFragment.getRefreshRunnable( fragment ) );
        }
    }
}
