/*
 * Shows a no-search-data toast when it receives a broadcast whose action is no_real_search. Any
 * other action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.androidapi.util.ToastUtil;

public class NoRealSearchReceiver extends BroadcastReceiver {
    final BusSearchActivity activity;

    public NoRealSearchReceiver(BusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant means a null action fails the check.
        if ("no_real_search".equals(action)) {
            ToastUtil.showToast(context, R.string.no_search_data);
        }
    }
}
