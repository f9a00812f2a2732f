/*
 * Loads all stored cities from the local city list database in the background while showing a
 * progress bar. It then sorts them by code initial, groups them through the activity and shows the
 * groups. An empty list shows a network-error toast instead. In both cases it afterwards asks the
 * activity to match the located current city against the list.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.Collections;
import java.util.List;

public class CityListLoadTask extends BaseAsyncTask {

    final CityListActivity activity;

    public CityListLoadTask(CityListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgressBar(getString(R.string.city_list_loading));
    }

    protected List<City> loadCities(Object... params) {
        return new CityListManager(context).selectedAll();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCities(params);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.closeProgressBar();
        // The cast and the sort expect selectedAll to have returned a non-null list.
        List<City> lines = (List<City>) result;
        // 按城市代码首字母排序
        Collections.sort(lines, new CityCodeComparator(activity));
        // Groups are built before the emptiness check, so buildCityGroups also receives an empty
        // list.
        List cityGroups = CityListActivity.buildCityGroups(lines);
        if (!lines.isEmpty()) {
            CityListActivity.applyCities(activity, cityGroups);
        } else {
            ToastUtil.showToast(context, R.string.network_error);
        }

        // 载入完毕，匹配定位的当前城市
        CityListActivity.runMatchCurrentCity(activity);
    }
}
