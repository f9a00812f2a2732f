/*
 * List item click handler that checks the network on every click and shows a toast when it is
 * unavailable; it is public and non-final, so other listeners can extend it.
 */
package com.galbetra.ZhangChengTongBus.listener;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;

public class OnBaseItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    /**
     * Used for both the network check and the toast.
     */
    public Context context;
    
    public OnBaseItemClickListener(Context context) {
        super();
        this.context = context;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // This only warns the user; nothing else happens in the method either way.
        if (!SystemUtils.getNetworkStatus(context)) {
            ToastUtil.showToast(context, R.string.error_network_notopenandnotuse);
        }
    }
    
}
