/*
 * Looks up the station behind an AutoItem through StaticStationsManager.selectStation with the
 * item's id and moves the map to it. The constructor builds a progress dialog, onPreExecute shows
 * it and onTodo dismisses it. onComplete saves the result as lastStation. If the station has
 * coordinates, it becomes the current station and its id is stored, then refreshLocation runs at
 * the current zoom. If either coordinate is zero, a city POI search by name runs instead. A null
 * result does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

public class StationSelectTask extends BaseBusAsyncTask
{

    private ProgressDialog progressDialog;
    final NearByFragment fragment;

    public StationSelectTask( NearByFragment nearByFragment, Context context, AutoItem autoItem2 )
    {
        super( context );
        fragment = nearByFragment;
        this.autoItem = autoItem2;
        // 对话框需要挂在最顶层的Activity上
        Activity tempActivity = MainActivity.instance;
        // MainActivity.instance must be set before this task is built, or this loop throws a
        // NullPointerException.
        while (tempActivity.getParent() != null)
        {
            tempActivity = tempActivity.getParent();
        }
        progressDialog = new ProgressDialog( tempActivity );
        progressDialog.setMessage( getString( R.string.loadingdata ) );
    }

    private AutoItem autoItem;

    @Override
    protected void onTodo()
    {
        // Both checks make this a no-op when the dialog is missing or already closed.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    protected Object doInBackground( Object... params )
    {
        return new StaticStationsManager( context ).selectStation( autoItem.id );
    }

    @Override
    protected void onComplete( Object result )
    {
        if (result != null)
        {
            // lastStation is set in both branches. In the search branch, curStation and the
            // station id stay as they were.
            fragment.lastStation = (Station)result;
            LatLng latLng = LatLngUtil.getLatLng( fragment.lastStation.pos );
            // A zero in either coordinate counts as no position; for example (0, 114.5) still
            // takes the search branch.
            if (latLng.latitude == 0 || latLng.longitude == 0)
            {
                //搜索该站点

                if (NearByFragment.getPoiSearch() != null && fragment.lastStation.name != null
                        && fragment.lastStation.name.length() >= 2)
                {
                    // The keyword is the name's first two characters. Names shorter than two characters
                    // get no search, and nothing else happens.
                    NearByFragment.getPoiSearch().searchInCity(
                            (new PoiCitySearchOption()).city( MyApplication.instance.getCityName() )
                                    .keyword( fragment.lastStation.name.substring( 0, 2 ) )
                                    .pageNum( 30 ) );
                    DebugUtils.printDebugInfo( "搜索站点", "station:" + fragment.lastStation.name.substring( 0, 2 ) + "city:"
                            + MyApplication.instance.getCityName() );
                }
            } else
            {
                NearByFragment.setCurStation( fragment, fragment.lastStation );
                NearByFragment.setStationId( fragment, fragment.lastStation.id );
                BDLocation location = new BDLocation();
                location.setLatitude( latLng.latitude );
                location.setLongitude( latLng.longitude );
                fragment.refreshLocation( location, false, fragment.mBaiduMap.getMapStatus().zoom );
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
        if (progressDialog != null)
        {
            progressDialog.show();
        }
    }
}
