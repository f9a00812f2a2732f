/*
 * Handles taps on the favourite-stop list. The last row deletes all favourites and refreshes them.
 * Any other row opens BusEstopActivity with that row's line id, station id and line name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.app.bus.model.bus.CollectionEStop;

public class CollectionEStopItemClickListener extends OnBaseItemClickListener {
    final BusFragment fragment;

    public CollectionEStopItemClickListener(BusFragment fragment,  Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The final adapter position acts as the clear-all row. Example: with a count of 4,
        // positions 0 to 2 open a stop and position 3 clears the list.
        if (position != parent.getAdapter().getCount() - 1) {
            CollectionEStop eStop = (CollectionEStop) parent.getAdapter().getItem(position);
            Intent intent1 = new Intent(fragment.context, BusEstopActivity.class);
            intent1.putExtra("line_id", eStop.lineId);
            intent1.putExtra("station_id", eStop.stationId);
            intent1.putExtra("line_name_cur", eStop.lineName);
            fragment.startActivity(intent1);
        } else {
            fragment.createCollectionEStopManager().deletedAll();
            fragment.refreshFavourite();
        }
    }
}
