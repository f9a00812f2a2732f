/*
 * Click handler for a Wi-Fi list row that connects to the row's network. A network already
 * configured on the device is connected directly. A new open network gets a configuration with an
 * empty password. A new encrypted network opens a password dialog, whose PasswordDialogListener
 * connects later. Afterwards the adapter's listener, if any, is told of the click along with the
 * holder's cached value.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.wifi.WifiConfiguration;
import android.view.View;
import android.widget.EditText;

import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.adapter.WifiAdp;
import com.galbetra.ZhangChengTongBus.adapter.WifiAdp.WifiVH;
import com.galbetra.ZhangChengTongBus.model.WifiBO;
import com.galbetra.androidapi.util.DensityUtil;

public class WifiItemClickListener implements View.OnClickListener {
    public WifiItemClickListener(WifiVH holder, WifiBO wifi) {
        this.holder = holder;
        this.wifi = wifi;
    }

    final WifiVH holder;
    final WifiBO wifi;

    @Override
    public void onClick(final View v) {
        DebugUtil.logInfo("array", wifi.getCapabilities());
        DebugUtil.logInfo("array", wifi.getType() + "");
        // With no WifiAdmin on the adapter, the click does nothing beyond the two log lines above.
        if (WifiAdp.getWifiAdmin(holder.wifiAdp) != null) {
            WifiConfiguration config = WifiAdp.getWifiAdmin(holder.wifiAdp).IsExsits(wifi.getSSID());
            if (config == null) {
                DebugUtil.logInfo("wifiadp", "wifi is new");
                if (wifi.isEncryption()) {
                    // show password dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(WifiVH.getContext(holder));
                    builder.setTitle("给老子输入密码");
                    EditText input = new EditText(WifiVH.getActivityContext(holder));
                    input.setHint("给老子输入密码");
                    int padding = DensityUtil.dip2px(WifiVH.getHostContext(holder), 16);
                    input.setPadding(padding, padding, padding, padding);
                    builder.setView(input);
                    builder.setPositiveButton("确定", new PasswordDialogListener(this, input));
                    builder.setNegativeButton("取消", null);
                    // show() returns at once, so config is still null below. The warning is logged
                    // here, and a connection is made only if the user confirms the dialog.
                    builder.create().show();
                } else {
                    // An open network is configured with an empty password and the network's type.
                    config = WifiAdp.getWifiAdmin(holder.wifiAdp).CreateWifiInfo(wifi.getSSID(), "", wifi.getType());
                }
            }
            if (config != null) {
                DebugUtil.logInfo("wifiadp", "connect wifi");
                WifiAdp.getWifiAdmin(holder.wifiAdp).connectWifi(config);
            } else {
                DebugUtil.logWarning("wifi null", "wifi config is null");
            }
            if (WifiAdp.getWifiListenner(holder.wifiAdp) != null) {
                // This runs right after the dialog appears, before the user answers, so it sees
                // the cached value from before this click.
                WifiAdp.getWifiListenner(holder.wifiAdp).WifiClick(wifi, WifiVH.getCachedSsid(holder));
            } else {
                DebugUtil.logDebug("wifi listenner", "wifilistenner is null");
            }
        }
    }
}
