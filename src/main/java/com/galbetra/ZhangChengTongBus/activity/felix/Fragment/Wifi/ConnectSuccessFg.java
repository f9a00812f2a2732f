/*
 * Screen shown after a successful Wi-Fi connection. The confirm button runs the confirm step
 * before closing, while the close button only closes the hosting activity.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;

@BindLayout(R.layout.fg_wifi_connect_success)
public class ConnectSuccessFg extends BaseFg {
    @OnClick({R.id.btn_wifi_success_close, R.id.btn_wifi_success_confirm})
    public void onClick(View v) {
        int clickViewId = v.getId();
        switch (clickViewId) {
            case R.id.btn_wifi_success_confirm:
                handleConfirm();
                break;
            default:
        }
        // Reached for every click, so confirming also finishes the activity.
        closeAty();
    }

    private void handleConfirm() {

    }
}
