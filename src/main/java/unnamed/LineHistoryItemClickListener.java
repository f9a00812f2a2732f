/*
 * Handles taps on the line-history list. The last row deletes all line history and reloads it. Any
 * other row opens BusEstopActivity for that line and saves it to history again under the
 * "type_line" type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.app.bus.model.bus.AutoItem;

public class LineHistoryItemClickListener extends OnBaseItemClickListener {
    final BusFragment fragment;

    public LineHistoryItemClickListener(BusFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != parent.getAdapter().getCount() - 1) {
            AutoItem auto = (AutoItem) parent.getAdapter().getItem(position);
            Intent intent1 = new Intent(fragment.context, BusEstopActivity.class);
            // This marker extra goes with only a line id and name, with no station id. The
            // favourites listener sends a station id instead.
            intent1.putExtra("intent_estop", "intent_estop_lid_sid");
            intent1.putExtra("line_id", auto.id);
            intent1.putExtra("line_name_cur", auto.name);
            fragment.startActivity(intent1);
            new AddHistoryAsyncTask(fragment.context, auto, "type_line").execute();
        } else {
            fragment.createLineHistoryManager().deletedAll();
            fragment.loadLineHistory();
        }
    }
}
