/*
 * Handles taps on the Wi-Fi list. A tap at least five seconds after the previous tap sets
 * MainActivity.willGoToWebView. It then hides the row's status text, shows and spins its loading
 * icon, and asks WifiUtils to connect to that row's access point by name. If the connect call
 * returns false, a retry toast is shown and the status and icon are restored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.WifiListFg;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.androidapi.util.ToastUtil;

/**
 * wifi列表点击事件监听器
 */
public class WifiListItemClickListener implements AdapterView.OnItemClickListener{
    final WifiListFg fragment;
    /**
     * Starts at 0, so the first tap always passes the check, because its interval equals the
     * current epoch time.
     */
    long lastClickTime;

    public WifiListItemClickListener(WifiListFg fragment) {
        this.fragment = fragment;
        lastClickTime = 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long t = System.currentTimeMillis();
        long intervalTime = t - lastClickTime;
        // The time is saved before the check, so ignored taps also restart the window. Example:
        // after an accepted tap at 10000 ms, taps at 13000 and 17000 are ignored (gaps of 3000 and
        // 4000), and one at 22000 is accepted.
        lastClickTime = t;
        // 两次点击间隔不足5秒时忽略
        if ( intervalTime >= 5000 ) {
            MainActivity.willGoToWebView = true;
            // Both views are written onto the fragment fields, and either lookup may return null,
            // so every use below is null-checked.
            fragment.loadingIcon = ( ImageView ) view.findViewById(R.id.loading);
            fragment.statusText = ( TextView ) view.findViewById(R.id.status);
            if (fragment.statusText != null) {
                fragment.statusText.setVisibility(View.GONE);
            }
            if (fragment.loadingIcon != null) {
                fragment.loadingIcon.setVisibility(View.VISIBLE);
                if ( fragment.rotateAnimation != null){
                    fragment.loadingIcon.startAnimation(fragment.rotateAnimation);
                }
            }
            // Only a false return is handled here. On true the icon keeps spinning and the status
            // stays hidden.
            if ( !WifiUtils.ConnectWifi( WifiListFg.getFragmentContext(fragment), fragment.wifiList.get(position).getApName()) ) {
                ToastUtil.showToast(WifiListFg.getFragmentContextAlt(fragment), "连接失败，请重试");
                if (fragment.statusText != null) {
                    fragment.statusText.setVisibility(View.VISIBLE);
                }
                if (fragment.loadingIcon != null) {
                    fragment.loadingIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
