/*
 * Shows a city picker in which rows whose category is 1 act as letter headers and all other rows
 * show a city. getItemViewType turns category into view type 0 or 1, and getViewTypeCount declares
 * two types. isItemViewTypePinned lets the pinned-section list keep type 1 headers stuck at the
 * top while scrolling. getView fills a StationViewHolder per row, sizes and styles headers and
 * cities differently, and marks real-time support and downloaded offline maps with icons.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.widget.PinnedSectionListView$PinnedSectionListAdapter;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.StationViewHolder;

public class CityListAdapter extends BaseAdapter implements IValueNames, PinnedSectionListView$PinnedSectionListAdapter {

    /**
     * The constructor and setList replace this list as a whole, and the adapter keeps the caller's
     * list rather than a copy.
     */
    private List<City> cities = new ArrayList<City>();

    public CityListAdapter(Context context,
                           List<City> allCities) {
        super(context);
        this.context = context;
        cities = allCities;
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
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // category is a numeric string. ListView requires the type to lie in
        // 0..getViewTypeCount()-1, so it must parse to 0 or 1, and Integer.valueOf throws
        // NumberFormatException on a non-numeric value.
        return Integer.valueOf(((City) getItem(position)).category);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        StationViewHolder holder;

        // Headers and cities have different view types, so a recycled view arriving here always
        // comes from a row of the same category, and the header-only INVISIBLE settings below
        // never reach a city row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_city_list, null);

            holder = new StationViewHolder();
            holder.nameView = (TextView) view
                    .findViewById(R.id.tv_city_letter);
            holder.codeView = (TextView) view
                    .findViewById(R.id.tv_city_name);
            holder.distanceView = (TextView) view.findViewById(R.id.tv_city_data_source);
            holder.firstIcon = (ImageView) view.findViewById(R.id.iv_city_offline_map);
            holder.secondIcon = (ImageView) view.findViewById(R.id.iv_city_realtime);
            holder.firstLayout = (LinearLayout) view.findViewById(R.id.ll_city_item);
            holder.thirdIcon = (ImageView) view.findViewById(R.id.iv_city_divider);
            holder.secondLayout = (LinearLayout) view.findViewById(R.id.ll_city_content);

            view.setTag(holder);
        } else {
            holder = (StationViewHolder) view.getTag();
        }

        City city = cities.get(position);
        if (city != null) {
            // For header rows, code holds the section letter and the divider and content area are
            // hidden. INVISIBLE keeps their space, and the row gets the header colour and a 26dp
            // height.
            if (Integer.valueOf(((City) getItem(position)).category) == 1) {
                holder.nameView.setText(city.code);
                holder.nameView.setVisibility(View.VISIBLE);
                holder.thirdIcon.setVisibility(View.INVISIBLE);
                holder.secondLayout.setVisibility(View.INVISIBLE);
                holder.firstLayout.setBackgroundColor(context.getResources().getColor(R.color.city_list_header_bg));
                holder.firstLayout.setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, CityListHolder.dip2px(context,26f)));
            } else {
                // City rows are 44dp tall. A status of 1 or 2 appends the matching suffix string
                // to the name, 3 shows the bare name, and a status that StringUtil.isNotNullString
                // rejects also shows the bare name.
                holder.firstLayout.setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, CityListHolder.dip2px(context,44f)));
                if (city != null && StringUtil.isNotNullString(city.status)) {
                    switch (Integer.valueOf(city.status)) {
                        case 1:
                            holder.codeView.setText(city.name + getString(R.string.city_status_suffix_1));
                            break;
                        case 2:
                            holder.codeView.setText(city.name + getString(R.string.city_status_suffix_2));
                            break;
                        case 3:
                            holder.codeView.setText(city.name);
                            break;
                    }
                } else
                    holder.codeView.setText(city.name);
                holder.distanceView.setText(city.data_source);
            }
            // Only offer_level 1 or 3 shows the second icon. Any other level uses GONE, so the
            // icon takes no space.
            if (city.offer_level == 1 || city.offer_level == 3) {
                holder.secondIcon.setVisibility(View.VISIBLE);
            } else {
                holder.secondIcon.setVisibility(View.GONE);
            }

            //判断是否有离线地图
            if (DownloadManager.getInstance(context).isExitOfflineMap(city)) {
                holder.firstIcon.setVisibility(View.VISIBLE);
            } else {
                holder.firstIcon.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // mark the second item (headers) as pinned
        return viewType == 1;
    }

    /**
     * Takes the new list by reference, and its categories must follow the same 0/1 rule as the
     * constructor's list.
     */
    public void setList(List<City> stations) {
        this.cities = stations;
        notifyDataSetChanged();

    }
}
