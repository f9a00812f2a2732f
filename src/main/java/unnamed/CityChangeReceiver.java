/*
 * Broadcast receiver tied to a MineFragment that refreshes the shown city name when an
 * "action_change_city" intent arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.fragment.MineFragment;

public class CityChangeReceiver extends BroadcastReceiver {
    final MineFragment fragment;

    public CityChangeReceiver(MineFragment fragment) {
        this.fragment = fragment;
    }

    public void onReceive(Context oContext, Intent oIntent) {
        String oAction = oIntent.getAction();
        // Calling equals on the constant keeps a null action from throwing; any other action is
        // ignored.
        if ("action_change_city".equals(oAction)) {
          MineFragment.refreshCityName(fragment);
        }

    }
}
