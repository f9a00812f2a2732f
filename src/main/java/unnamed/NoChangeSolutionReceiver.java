/*
 * Broadcast receiver for the solutions screen that reacts only to the "no_change_solu" action by
 * showing a DialogChange dialog with an empty title and the no_solution message. Other actions are
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class NoChangeSolutionReceiver extends BroadcastReceiver {
    final BusChangeSolutionsActivity activity;

    public NoChangeSolutionReceiver(BusChangeSolutionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first in equals, so an intent with a null action is simply ignored.
        if ("no_change_solu".equals(intent.getAction())) {
            new DialogComm(context, activity, DialogTypeEnum.DialogChange).show("", activity.getString(R.string.no_solution));
        }
    }
}
