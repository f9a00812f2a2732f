/*
 * Reads every stored city through CityListManager on the worker thread and hands the list to the
 * fragment's setCityList on the UI thread.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class CityLoadTask extends BaseAsyncTask
{
    final NewNearByJjFragment fragment;

    public CityLoadTask(final NewNearByJjFragment fragment,
            final Context context)
    {
        super(context);
        this.fragment = fragment;
    }

    /**
     * Called from doInBackground; the params it receives are ignored.
     */
    protected List<City> loadCities(final Object... params)
    {
        return new CityListManager(context).selectedAll();
    }

    @Override
    protected Object doInBackground(final Object[] params)
    {
        return loadCities(params);
    }

    @Override
    protected void onPostExecute(final Object obj)
    {
        // The base onPostExecute runs before delivery. The unchecked cast requires the background
        // result to be a List<City> or null.
        super.onPostExecute(obj);
        @SuppressWarnings("unchecked")
        final List<City> cities = (List<City>) obj;
        NewNearByJjFragment.setCityList(fragment, cities);
    }
}
