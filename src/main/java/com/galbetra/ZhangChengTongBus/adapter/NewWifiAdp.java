/*
 * Lists NewWifiBO access points by giving BaseAdp item_wifi_new as the row layout and a factory
 * that wraps each row view in a NewWifiAdp$WifiVH linked to this adapter. All list and row
 * handling beyond that is left to BaseAdp.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

public class NewWifiAdp extends BaseAdp<NewWifiBO, NewWifiAdp$WifiVH> {


    private static final String TAG = NewWifiAdp.class.getSimpleName();

    public NewWifiAdp(Context context, List<NewWifiBO> list) {
        super(context, list);
    }

    @Override
    public NewWifiAdp$WifiVH getViewHolder(View v, Context ctx) {
        return new NewWifiAdp$WifiVH(this, v, ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wifi_new;
    }
}
