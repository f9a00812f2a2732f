package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

/**
 * Registered by MyApplication for connectivity changes: when a network is available again it
 * sends "action_net_ok", which the splash, the e-stop screen and the nearby pages wait for.
 */
public class NetOkSender extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // The state handed over at registration is not a change.
    if (!isInitialStickyBroadcast() && SystemUtils.getNetworkStatus(context)) {
      context.sendBroadcast(new Intent("action_net_ok"));
    }
  }
}
