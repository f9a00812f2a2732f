/*
 * Handles taps on the transfer-history list. Row 0 deletes all change history and reloads the
 * list. Any other row opens BusChangeSolutionsActivity with that row's ChangeSolution. The same
 * row is then saved to history again under the "type_change" type.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.app.bus.model.ChangeSolution;

public class ChangeHistoryItemClickListener extends  OnBaseItemClickListener {
    final BusFragment fragment;

    public ChangeHistoryItemClickListener(BusFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is handled as the clear-all row, so real entries start at position 1.
        if (position != 0) {
            ChangeSolution changeSolution = (ChangeSolution) parent.getAdapter().getItem(position);
            Intent intent = new Intent(fragment.getActivity(), BusChangeSolutionsActivity.class);
            intent.putExtra("intent_change_solution", changeSolution);
            fragment.startActivity(intent);
            // This runs after startActivity and in the background, so opening the solution does
            // not wait for the history write.
            new AddHistoryAsyncTask(fragment.context, changeSolution, "type_change").execute();
        } else {
            fragment.createChangeHistoryManager().deletedAll();
            fragment.loadChangeHistory();
        }
    }
}
