/*
 * Lists scanned Wi-Fi networks. Each row shows the SSID and a label whose visibility depends on
 * whether the row's BSSID equals the one reported by the shared WifiAdmin. Tapping a row whose
 * BSSID differs caches the SSID on the holder and reports the network to the WifiListenner.
 * bindWifi and the click handler use both objects directly, so call setmWifiAdmin before rows are
 * bound and setWifiListenner before any row is tapped.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.model.WifiBO;
import com.galbetra.ZhangChengTongBus.untils.WifiAdmin;

import java.util.List;

public class WifiAdp extends BaseAdp<WifiBO, WifiAdp.WifiVH> {

    public WifiAdp(Context context, List<WifiBO> mDatas) {
        super(context, mDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wifi;
    }

    @Override
    public WifiVH getViewHolder(View view, Context context) {
        return new WifiVH(this, view, context);
    }

    /**
     * 连接wifi状态管理类
     */
    private WifiAdmin wifiAdmin;

    /**
     * 设置wifiAdmin
     * @param mWifiAdmin
     */
    public void setmWifiAdmin(WifiAdmin mWifiAdmin) {
        this.wifiAdmin = mWifiAdmin;
    }

    public WifiAdmin getmWifiAdmin() {
        return this.wifiAdmin;
    }

    private WifiListenner wifiListenner = null;

    public void setWifiListenner(WifiListenner wifiListenner) {
        this.wifiListenner = wifiListenner;
    }

    /**
     * These static accessors return the same fields as the instance getter and setter.
     */
    public static WifiAdmin getWifiAdmin(WifiAdp adp) {
        return adp.wifiAdmin;
    }

    public static WifiListenner getWifiListenner(WifiAdp adp) {
        return adp.wifiListenner;
    }

    public interface WifiListenner {
        public void WifiClick(WifiBO wifi, String cachedSsid);
    }

    public static class WifiVH extends BaseViewHolder<WifiBO> {
        @Bind(R.id.tv_wifi_name)
        TextView tvWifiname;
        @Bind(R.id.tv_item_wifi_curconnect)
        TextView mTvCurconnect;

        @Bind(R.id.ll_wifi)
        LinearLayout llWifi;

        // 点击时缓存的SSID
        private String cachedSsid = null;

        /**
         * The holder keeps its adapter so binding and the click listener can reach the adapter's
         * wifiAdmin and wifiListenner.
         */
        public WifiAdp wifiAdp;

        public WifiVH(WifiAdp wifiAdp, View view, Context context) {
            super(view, context);
            this.wifiAdp = wifiAdp;
        }

        public void bindWifi(WifiBO wifi) {
            setText(tvWifiname, wifi.getSSID());

            // Example: if WifiAdmin reports BSSID A and the row's scan result has BSSID B, the
            // label becomes VISIBLE. If the row's BSSID is A, it becomes INVISIBLE and still keeps
            // its space in the row.
            if (!wifiAdp.getmWifiAdmin().getBSSID().equals(wifi.getScanResult().BSSID)) {
                // 非当前连接的wifi
                mTvCurconnect.setVisibility(View.VISIBLE);
            } else {
                mTvCurconnect.setVisibility(View.INVISIBLE);
            }

            // Every bind sets a new listener that replaces the old one, so a recycled row always
            // reports the network it currently shows.
            llWifi.setOnClickListener(wifiAdp.new WifiItemClickListener(this, wifi));
        }

        @Override
        public void setMsg(WifiBO wifi) {
            bindWifi(wifi);
        }

        /**
         * This accessor and the two other Context accessors below all return the same mContext.
         */
        public static Context getActivityContext(WifiVH holder) {
            return holder.mContext;
        }

        public static String getCachedSsid(WifiVH holder) {
            return holder.cachedSsid;
        }

        public static Context getContext(WifiVH holder) {
            return holder.mContext;
        }

        public static Context getHostContext(WifiVH holder) {
            return holder.mContext;
        }

        public static void setCachedSsid(WifiVH holder, String cachedSsid) {
            holder.cachedSsid = cachedSsid;
        }
    }

    /**
     * Because this is an inner class, it reads the adapter's wifiAdmin and wifiListenner when the
     * row is tapped, not when the row was bound. A listener set after binding therefore still
     * takes effect.
     */
    class WifiItemClickListener implements View.OnClickListener {

        private WifiAdp.WifiVH wifiVH = null;
        private WifiBO wifi = null;

        public WifiItemClickListener(WifiAdp.WifiVH wifiVH, WifiBO wifi) {
            this.wifiVH = wifiVH;
            this.wifi = wifi;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_wifi:
                    // 点击非当前连接的wifi时通知监听器
                    if (!wifiAdmin.getBSSID().equals(wifi.getScanResult().BSSID)) {
                        // The holder is reused across rows, so cachedSsid keeps the last SSID
                        // tapped through this row view. Tapping the network whose BSSID matches
                        // does nothing.
                        wifiVH.cachedSsid = wifi.getSSID();
                        wifiListenner.WifiClick(wifi, wifiVH.cachedSsid);
                    }
                    break;
            }
        }
    }

}
