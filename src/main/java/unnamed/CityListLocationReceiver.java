/*
 * Broadcast receiver that makes the city list activity match the current city again when a
 * location broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;

public class CityListLocationReceiver extends BroadcastReceiver {

    final CityListActivity activity;

    public CityListLocationReceiver(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the "doudou_action_location" action is handled. Calling equals on the literal keeps
        // a null action from throwing.
        if ("doudou_action_location".equals(action)) {
            // 定位完毕
            CityListActivity.runMatchCurrentCity(activity);
        }

    }
}
