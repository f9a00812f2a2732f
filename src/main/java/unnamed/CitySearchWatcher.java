/*
 * Filters the city list as the user types: after each edit it reads the search box, queries
 * CityListManager for matching names and switches between the search results list and the full
 * city list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.List;

public class CitySearchWatcher implements TextWatcher {
    final CityListHolder holder;

    public CitySearchWatcher(CityListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String nameString = CityListHolder.getSearchEdit(holder).getText().toString();
        // A new database manager is created after every edit.
        CityListManager dbManager = new CityListManager(holder.context);
        // Non-empty text shows the results list and hint and hides the full list; empty text
        // restores the full list and hides both search views.
        if (nameString != null && nameString.length() > 0) {
            // The query runs on the UI thread, where TextWatcher callbacks are delivered.
            List<City> cityList = dbManager.selectedCityName(nameString);
            CityListHolder.getListAdapter(holder).setList(cityList);
            CityListHolder.getSearchListView2(holder).setVisibility(View.VISIBLE);
            CityListHolder.getHintView(holder).setVisibility(View.VISIBLE);
            CityListHolder.getCityListView(holder).setVisibility(View.GONE);
        } else {
            CityListHolder.getSearchListView2(holder).setVisibility(View.GONE);
            CityListHolder.getCityListView(holder).setVisibility(View.VISIBLE);
            CityListHolder.getHintView(holder).setVisibility(View.GONE);
        }
    }
}
