/*
 * Positive-button handler for the password dialog opened by WifiItemClickListener. It stores the
 * typed text on the row's holder through WifiVH.setCachedSsid, builds a configuration for the
 * outer listener's network and connects to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.wifi.WifiConfiguration;
import android.widget.EditText;

import com.galbetra.ZhangChengTongBus.adapter.WifiAdp;
import com.galbetra.ZhangChengTongBus.adapter.WifiAdp.WifiVH;

class PasswordDialogListener implements DialogInterface.OnClickListener {
    final EditText passwordInput;

    PasswordDialogListener(WifiItemClickListener that, EditText input) {
        this.outer = that;
        passwordInput = input;
    }

    final WifiItemClickListener outer;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pwd = passwordInput.getText().toString();
        WifiVH.setCachedSsid(outer.holder, pwd);
        // SSID and type come from the WifiBO of the tapped row, held by the outer listener.
        WifiConfiguration tmpconfig = WifiAdp.getWifiAdmin(outer.holder.wifiAdp).CreateWifiInfo(outer.wifi.getSSID(), pwd, outer.wifi.getType());
        WifiAdp.getWifiAdmin(outer.holder.wifiAdp).connectWifi(tmpconfig);
    }
}
