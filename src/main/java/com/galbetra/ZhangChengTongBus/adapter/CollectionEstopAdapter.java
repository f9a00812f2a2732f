/*
 * Lists saved bus stops with each stop's arrival status, followed by a footer row. Whenever the
 * supplied list is non-empty, an empty CollectionEStop is appended, and getView draws the last
 * position as that footer, showing only the time view. Real rows split lineName into line and
 * direction, show the station, and style the status through applyLatestStyle. Their remove and
 * retry controls get listeners built with this adapter and the row's stop, and the static
 * getContext lets those helpers reach the adapter's context.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionEstopViewHolder;
import unnamed.EstopCollectionRemoveListener;
import unnamed.EstopCollectionRemoveRetryListener;

public class CollectionEstopAdapter extends android.widget.BaseAdapter implements IValueNames {

    private Context context;
    private List<CollectionEStop> stops = new ArrayList<CollectionEStop>();
    /**
     * Chooses each row's background: bg_adapter_item when true, bg_adapter_item_plain otherwise.
     */
    private boolean highlighted;

    public CollectionEstopAdapter(Context context, List<CollectionEStop> stops, boolean highlighted) {
        // The placeholder is appended to the caller's own list, which the adapter then keeps by
        // reference. An empty list gets no placeholder, so getCount is 0 and no footer is drawn.
        if (!stops.isEmpty()) {
            // add placeholder
            stops.add(new CollectionEStop());
        }
        this.context = context;
        this.stops = stops;
        this.highlighted = highlighted;

    }

    /**
     * Maps latest to the status text. -1 means not started, 0 arrived and 1 arriving, and each of
     * these hides the unit view. Any other value is printed as a number with the unit shown, both
     * in the theme colour; for example, latest 3 shows "3" beside the unit text.
     */
    private void applyLatestStyle(TextView firstTextView, TextView secondTextView, int latest) {
        switch (latest) {
            case -1:
                firstTextView.setText(R.string.estop_status_not_started);
                secondTextView.setVisibility(View.GONE);
                firstTextView.setTextColor(context.getResources().getColor(R.color.estop_not_started));
                break;
            case 0:
                firstTextView.setText(R.string.estop_status_arrived);
                secondTextView.setVisibility(View.GONE);
                firstTextView.setTextColor(context.getResources().getColor(R.color.estop_arriving));
                break;
            case 1:
                firstTextView.setText(R.string.estop_status_arriving);
                secondTextView.setVisibility(View.GONE);
                firstTextView.setTextColor(context.getResources().getColor(R.color.estop_arriving));
                break;
            default:
                firstTextView.setText(latest + "");
                secondTextView.setVisibility(View.VISIBLE);
                firstTextView.setTextColor(context.getResources().getColor(R.color.app_theme));
                secondTextView.setTextColor(context.getResources().getColor(R.color.app_theme));
        }
    }

    @Override
    public int getCount() {
        return stops.size();
    }

    @Override
    public Object getItem(int position) {
        return stops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final CollectionEstopViewHolder holder;

        // Footer and real rows share one layout, so both branches below set every visibility
        // explicitly; a recycled view may last have shown the other kind of row.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_collection_estop, null);

            holder = new CollectionEstopViewHolder(this);
            holder.nameView = (TextView) view.findViewById(R.id.tv_coll_line_name);
            holder.stationView = (TextView) view.findViewById(R.id.tv_coll_station);
            holder.fourthIcon = (ImageView) view.findViewById(R.id.iv_history_item_icon);
            holder.secondIcon = (ImageView) view.findViewById(R.id.iv_coll_retry);
            holder.timeView = (TextView) view.findViewById(R.id.tv_history_time);
            holder.lineView = (TextView) view.findViewById(R.id.tv_coll_line);
            holder.firstIcon = (ImageView) view.findViewById(R.id.tv_arrow);
            holder.directionView = (TextView) view.findViewById(R.id.tv_coll_direction);
            holder.thirdIcon = (ImageView) view.findViewById(R.id.iv_coll_divider);
            holder.firstTextView = (TextView) view.findViewById(R.id.nearby_item_tv_num);
            holder.secondTextView = (TextView) view.findViewById(R.id.tv_coll_unit);
            holder.firstLayout = (LinearLayout) view.findViewById(R.id.ll_coll_remove);
            holder.secondLayout = (LinearLayout) view.findViewById(R.id.ll_coll_status);

            view.setTag(holder);
        } else {
            holder = (CollectionEstopViewHolder) view.getTag();
        }

        CollectionEStop stop = stops.get(position);

        if (highlighted) {
            holder.secondLayout.setBackgroundResource(R.drawable.bg_adapter_item);
        } else {
            holder.secondLayout.setBackgroundResource(R.drawable.bg_adapter_item_plain);
        }

        if (position == stops.size() - 1) {
            // add a place holder bottom of the list
            holder.nameView.setVisibility(View.GONE);
            holder.stationView.setVisibility(View.GONE);
            holder.secondIcon.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.VISIBLE);
            holder.thirdIcon.setVisibility(View.GONE);
            holder.firstLayout.setVisibility(View.GONE);
            holder.fourthIcon.setVisibility(View.GONE);
            holder.firstIcon.setVisibility(View.GONE);
            holder.directionView.setVisibility(View.GONE);
        } else {
            // The last real stop sits just above the footer, so its divider runs full width, while
            // earlier dividers are inset 10dp on the left. For example, with three stops plus the
            // footer (size 4), positions 0 and 1 are inset and position 2 is flush.
            if (position == stops.size() - 2) {
                holder.thirdIcon.setPadding(0, 0, 0, 0);
            } else {
                holder.thirdIcon.setPadding(SystemUtils.dip2px(context, 10f), 0, 0, 0);
            }

            if (stop != null && stop.lineName != null) {
                // lineName is split on the line_to_separator string. When a separator is present,
                // the text before it becomes the line name and the text after it the direction;
                // only the first two pieces are used.
                String[] caps = stop.lineName.split(context.getString(R.string.line_to_separator));
                if (caps != null && caps.length > 1) {
                    holder.nameView.setText(caps[0]);
                    holder.directionView.setText(caps[1]);
                }
                holder.stationView.setText(stop.stationName);
                applyLatestStyle(holder.firstTextView, holder.secondTextView, stop.latest);
            }

            holder.nameView.setVisibility(View.VISIBLE);
            holder.stationView.setVisibility(View.VISIBLE);
            holder.secondIcon.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.thirdIcon.setVisibility(View.VISIBLE);
            holder.firstLayout.setVisibility(View.VISIBLE);
            holder.fourthIcon.setVisibility(View.VISIBLE);
            holder.firstIcon.setVisibility(View.VISIBLE);
            holder.directionView.setVisibility(View.VISIBLE);

            // Listeners are rebuilt on each bind, so a recycled row always acts on the stop it
            // currently shows.
            holder.firstLayout.setOnClickListener(new EstopCollectionRemoveListener(this, stop));
            holder.secondIcon.setOnClickListener(new EstopCollectionRemoveRetryListener(this,stop));
        }

        return view;
    }

    public void setList(List<CollectionEStop> list) {
        // The placeholder is still added to the caller's list, but unlike the constructor, the
        // adapter then keeps a fresh copy. Later changes to the caller's list therefore do not
        // reach it.
        if (!list.isEmpty()) {
            // add placeholder
            list.add(new CollectionEStop());
        }
        stops = new ArrayList<CollectionEStop>();
        stops.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Static accessor for helper classes that hold a reference to this adapter.
     */
    public static Context getContext(CollectionEstopAdapter adapter) {
        return adapter.context;
    }

}
