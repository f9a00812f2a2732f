/*
 * Keeps a ListView of nearby networks whose SSID contains the app's wifi string resource. The
 * constructor binds a WifiAdp to a list this class owns and scans at once. refreshWifi rescans
 * through a WifiAdmin, refills that same list and gives the adapter the admin so its entries can
 * connect.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.WifiAdp;
import com.galbetra.ZhangChengTongBus.adapter.WifiAdp.WifiListenner;
import com.galbetra.ZhangChengTongBus.model.WifiBO;

import java.util.ArrayList;
import java.util.List;

public class WifiMgmt {

	private Context context;
	private ListView listView;
	private WifiAdp adapter;
	private WifiAdmin wifiAdmin;
	private List<WifiBO> wifiBOList;

	public WifiMgmt(Context context, ListView listView) {
		super();
		this.context = context;
		this.listView = listView;
		// The adapter holds this same list instance, so refreshWifi clears and refills it rather
		// than replacing it.
		wifiBOList = new ArrayList<>();
		adapter = new WifiAdp(this.context, wifiBOList);
		wifiAdmin = new WifiAdmin(this.context);
		this.listView.setAdapter(adapter);
		refreshWifi();
	}

	private List<WifiBO> toWifiBOList(List<ScanResult> wifiList) {
		List<WifiBO> boList = new ArrayList<WifiBO>();
		for (ScanResult scanResult : wifiList) {
			if (isMatchingWifi(scanResult)) {
				WifiBO b = new WifiBO(scanResult);
				boList.add(b);
			}
		}
		return boList;
	}

	/**
	 * 判断当前wifi是否是所需wifi
	 * 
	 * @param scanResult
	 * @return
	 */
	private boolean isMatchingWifi(ScanResult scanResult) {
		String wifiName = this.context.getString(R.string.wifi);
		// A substring match: if the resource held Bus, both Bus and Bus-2 would pass.
		return scanResult.SSID.contains(wifiName);
	}

	/** 更新wifi信息到list中
	 *
	 * @return 是否成功更新至少一条wifi信息
	 */
	public boolean refreshWifi() {
		wifiAdmin.startScan();
		wifiBOList.clear();
		// startScan has just run, so this does not throw the not-scanned exception.
		List<ScanResult> wifiList = wifiAdmin.getWifiList();
		wifiBOList.addAll(toWifiBOList(wifiList));
		adapter.setmWifiAdmin(wifiAdmin);
		adapter.notifyDataSetChanged();
		return (wifiBOList.size() > 0);
	}

	public void setWifiListenner(WifiListenner listenner) {
		adapter.setWifiListenner(listenner);
	}
}
