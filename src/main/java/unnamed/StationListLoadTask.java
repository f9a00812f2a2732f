/*
 * Loads the station list for one station id in the current city and shows it in the fragment's
 * nearby list. The constructor writes the id onto the fragment. doInBackground reads it back for
 * StationListNetWork, whose result reaches onComplete as a StationList. A non-empty line list
 * fills either a fresh or the existing NearbyAdapter, updates the refresh time and posts the
 * fragment's refresh runnable 5000 ms later. A null result or an empty line list changes nothing
 * and schedules nothing.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.NearbyAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;

public class StationListLoadTask extends BaseBusAsyncTask
{

    final NearByFragment fragment;
    private boolean refresh;

    public StationListLoadTask( NearByFragment nearByFragment, Context context, int stationId, boolean refresh )
    {
        super( context );
        fragment = nearByFragment;
        NearByFragment.setStationId( nearByFragment, stationId );
        this.refresh = refresh;
    }

    private StationList stationList;

    @Override
    protected void onTodo()
    {
        
    }

    @Override
    protected Object doInBackground( Object... params )
    {
        return new StationListNetWork( context, (City)MyApplication.instance.getData( "cur_city" ),
                NearByFragment.getStationId( fragment ), true );
    }

    @Override
    protected void onComplete( Object result )
    {
        if (result != null)
        {
            stationList = (StationList)result;
            if (stationList == null || stationList.line == null || stationList.line.isEmpty())
            {

            } else
            {
                // Case by case: with no adapter, the flag is cleared and a new adapter built. With
                // a type-0 adapter, the flag is cleared and setList reuses it. With any other
                // type, a new adapter is built only while isFirstLoad is true.
                if (fragment.nearbyAdapter == null || fragment.nearbyAdapter.getType() == 0)
                {
                    NearByFragment.setFirstLoad( fragment, false );
                }
                if (fragment.nearbyAdapter == null || NearByFragment.isFirstLoad( fragment ))
                {
                    fragment.nearbyAdapter = new NearbyAdapter( context, stationList, fragment.lv_nearby );
                    fragment.lv_nearby.setAdapter( fragment.nearbyAdapter );
                } else
                {
                    fragment.nearbyAdapter.setList( stationList, refresh, fragment.lv_nearby );
                }
                
                fragment.setRefreshTime();
                NearByFragment.getHandler( fragment ).postDelayed( NearByFragment.getRefreshRunnable( fragment ), 5000L );
            }
        }
    }

    @Override
    protected void onError( String errorStr )
    {
        NewToastUtil.showToast( context, errorStr );
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // stationList is assigned only in onComplete, so it is null before a load has completed
        // and nothing is cleared.
        if (stationList != null)
        {
            stationList.sta = null;
            stationList.stas.clear();
            stationList.line.clear();
        }
        // The downward gesture hint shows while gesture_lead_down is true or unset.
        if (SharedPreUtil.getBooleanValue( context, "gesture_lead_down", true ))
            NearByFragment.showGestureLeadDown( fragment );
    }

}
