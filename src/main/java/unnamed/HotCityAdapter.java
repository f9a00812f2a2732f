/*
 * Grid adapter over the hot-city list; setCities replaces the list, refreshes the grid and shows
 * or hides the hot-city header on the holder's city list, and each cell click carries its own
 * City.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the hot-city grid in the list header. Each cell's title is one eighteenth of the screen height
 * tall.
 */
public class HotCityAdapter extends BaseAdapter {

    private List<City> cities = new ArrayList<City>();
    final CityListHolder holder;

    public HotCityAdapter(CityListHolder holder, Context context, List cities) {
        this.holder = holder;
        this.cities = cities;
    }

    /**
     * An empty list removes the hot-city header from the city list view and a non-empty one adds
     * it; both are skipped while the holder has no hot-city view.
     */
    private void updateCities(List<City> cities) {
        this.cities = cities;
        notifyDataSetChanged();
        if (CityListHolder.getHotCityView(holder) != null) {
            if (this.cities.isEmpty()) {
                CityListHolder.getCityListView(holder).removeHeaderView(CityListHolder.getHotCityView(holder));
            } else {
                CityListHolder.getCityListView(holder).addHeaderView(CityListHolder.getHotCityView(holder));
            }
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0, so ids cannot tell cities apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItemViewHolder viewHolder;
        // A recycled row reuses the view holder stored in its tag; only a new row is inflated and
        // has its views looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(holder.context).inflate(R.layout.listitem_city2, null);
            viewHolder = new CityItemViewHolder(this);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_title);
            viewHolder.clickArea = (RelativeLayout) convertView.findViewById(R.id.item_lay);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CityItemViewHolder) convertView.getTag();
        }
        // Height is the screen height divided by 18 in integer arithmetic: 1920 px gives 106 px,
        // the remainder dropped.
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CityListHolder.getScreenHeight(holder) / 18);
        viewHolder.nameView.setLayoutParams(params);

        City city = cities.get(position);
        viewHolder.nameView.setText(city.name);
        // A fresh listener per bind ties the click to this position's city, so a recycled cell
        // never fires for the city it showed before.
        viewHolder.clickArea.setOnClickListener(new CityItemClickListener(this, city));
        return convertView;
    }

    public static void setCities(HotCityAdapter self, List cities) {
        self.updateCities(cities);
    }


}
