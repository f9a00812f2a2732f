/*
 * Reacts to the "action_net_ok" broadcast by running the logo activity's startup task, but only
 * while the app is still on its first run. The first such broadcast sets the networkOk flag, shows
 * a toast and starts the task. Later broadcasts restart it only if canStart is still false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.androidapi.util.SharedPreUtil;

public class NetOkReceiver extends BroadcastReceiver {
  final LogoActivity activity;

  public NetOkReceiver(LogoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if ("action_net_ok".equals(intent.getAction())) {
      // Defaults to true when the preference has never been written.
      boolean isFirstRun = SharedPreUtil.getBooleanValue(context, "isFirstRun", true);

      if (isFirstRun) {
        boolean didRunFlg = LogoActivity.getNetworkOk(activity);
        if (!didRunFlg) {
          LogoActivity.setNetworkOk(activity, true);
          NewToastUtil.showToast(context, R.string.ts_net_ok_tip);
          LogoActivity.triggerStartupTask(activity);
        } else {
          boolean canStart = LogoActivity.getCanStart(activity);
          if (!canStart) {
            LogoActivity.triggerStartupTask(activity);
          }
        }}}}
}
