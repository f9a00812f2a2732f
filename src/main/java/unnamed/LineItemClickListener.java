/*
 * Opens BusEstopActivity for the Line row tapped in a ChangeDetailHolder list, and passes its
 * station id, line id and name as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.holder.ChangeDetailHolder;
import com.galbetra.app.bus.model.bus.Line;

public class LineItemClickListener implements AdapterView.OnItemClickListener{

    final ChangeDetailHolder holder;

    private LineItemClickListener(ChangeDetailHolder holder) {
        this.holder = holder;
    }

    /**
     * The DummyCtorTag argument only selects this public constructor; only the holder is stored.
     */
    public LineItemClickListener(ChangeDetailHolder holder, DummyCtorTag tag) {
        this(holder);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter, whose items must be Line objects; a null item is
        // ignored.
        Line itemData = (Line) parent.getAdapter().getItem(position);
        if(itemData != null){
            Intent intent = new Intent(holder.context, BusEstopActivity.class);
            intent.putExtra("station_id", itemData.on_id);
            intent.putExtra("line_id", itemData.lid);
            intent.putExtra("line_name_cur", itemData.name);
            holder.context.startActivity(intent);
        }
    }
}
