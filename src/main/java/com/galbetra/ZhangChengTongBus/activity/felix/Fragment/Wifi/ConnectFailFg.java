/*
 * Screen shown after a failed Wi-Fi connection. Either button closes the hosting activity, and the
 * reload area runs the retry step first.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;

@BindLayout(R.layout.fg_wifi_connect_fail)
public class ConnectFailFg extends BaseFg {
    @OnClick({R.id.btn_wifi_fail_close, R.id.llReload})
    public void onClick(View v) {
        int clickViewId = v.getId();
        switch (clickViewId) {
            case R.id.llReload:
                handleRetry();
                break;
            default:
        }
        // Runs for both ids after the switch, so a reload click also ends the activity.
        closeAty();
    }

    private void handleRetry() {

    }
}
