/*
 * Holds one Wi-Fi row's views, bound by ButterKnife annotations, together with the adapter that
 * created it. setMsg, the BaseViewHolder hook, forwards to bindData, which writes the access point
 * name into the name text view. The loading icon and row layout are bound but not changed here.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

class NewWifiAdp$WifiVH extends BaseViewHolder<NewWifiBO> {
    @Bind(R.id.tv_wifi_name)
    TextView tvWifiname;
    @Bind(R.id.iv_loading)
    ImageView mIvLoading;
    @Bind(R.id.ll_wifi)
    LinearLayout llWifi;
    final NewWifiAdp adapter;

    public NewWifiAdp$WifiVH(NewWifiAdp newWifiAdp, View v, Context ctx) {
        super(v, ctx);
        this.adapter = newWifiAdp;
    }

    public void bindData(NewWifiBO data) {
        setText(this.tvWifiname, data.getApName());
    }

    @Override
    public void setMsg(NewWifiBO o) {
        bindData((NewWifiBO) o);
    }
}
