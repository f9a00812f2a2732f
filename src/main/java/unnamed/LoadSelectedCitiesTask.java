/*
 * Loads the stored selected cities and hands them to a nearby fragment: doInBackground asks a
 * CityListManager built on the task's context for selectedAll, and onPostExecute passes that
 * result, with the fragment kept since construction, to NearByFragment.setCityList.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class LoadSelectedCitiesTask extends BaseAsyncTask{

    final NearByFragment nearByFragment;
    public LoadSelectedCitiesTask(NearByFragment nearByFragment,Context context){
        super(context);
        this.nearByFragment = nearByFragment;
    }


    protected List<City> loadSelectedCities(Object... params){
        CityListManager cm = new CityListManager(this.context);

        return cm.selectedAll();
    }

    protected Object doInBackground(Object[] params) {
        return this.loadSelectedCities(params);
    }

    protected void onPostExecute(Object o){
        super.onPostExecute(o);
        // The unchecked cast holds because doInBackground only returns the List<City> from
        // loadSelectedCities.
        NearByFragment.setCityList(this.nearByFragment,(List<City>)o);

    }
}
