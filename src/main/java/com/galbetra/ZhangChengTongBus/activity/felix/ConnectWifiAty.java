/*
 * Screen whose layout comes from @BindLayout and whose Wi-Fi list view is handed to a WifiMgmt
 * instance.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.widget.ListView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.WifiMgmt;

@BindLayout(R.layout.aty_connect_wifi)
public class ConnectWifiAty extends BaseAty {

    @Bind(R.id.lv_wifi)
    ListView lvWifi;

    private WifiMgmt wifiMgmt;

    @Override
    public void initData() {
        // Sets up the title bar first; lvWifi must already be bound when this runs.
        super.initData();
        wifiMgmt = new WifiMgmt(mContext, lvWifi);
    }
}
