package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;

@BindLayout(R.layout.fg_wifi_connect_success)
public class ConnectSuccessFg extends BaseFg {
    /**
     * Both buttons close the activity; only the confirm id runs handleConfirm first.
     */
    @OnClick({2131689773, 2131689774})
    public void onClick(View v) {
        int clickViewId = v.getId();
        switch (clickViewId) {
            case 2131689774:
                handleConfirm();
                break;
            default:
        }
        closeAty();
    }

    private void handleConfirm() {

    }
}
