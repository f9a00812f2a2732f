/*
 * Wraps one WifiManager for the UI, caching scan results and saved network configurations whenever
 * startScan runs, and the connection details once at construction. ConnectWifi,
 * connectConfiguration and connectWifi look up networks only in that cached configuration list, so
 * startScan must run before them; getWifiList, getConfiguration and lookUpScan depend on it too.
 * CreateWifiInfo builds a configuration and removes any saved one with the same SSID, and
 * addNetwork can then add and enable it. A wifi lock must be made with creatWifiLock before it is
 * acquired or released.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.androidapi.util.ToastUtil;

import java.util.List;

public class WifiAdmin {
	private WifiManager wifiManager;
	/**
	 * Read only in the constructor, so the getters below report the connection as it was when this
	 * object was built, not as it is now.
	 */
	private WifiInfo connectionInfo;
	private List<ScanResult> scanResults;
	/**
	 * Filled only by startScan and null until then, like scanResults.
	 */
	private List<WifiConfiguration> configurations;
	private Context context;
	/**
	 * Null until creatWifiLock runs, so acquireWifiLock and releaseWifiLock need that call first.
	 */
	WifiManager.WifiLock wifiLock;

	public WifiAdmin(Context context) {
		this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		this.connectionInfo = wifiManager.getConnectionInfo();
		this.context = context;
	}

	/**
	 * Searches only the configurations cached by the last startScan and returns false if the id is
	 * not among them. When the id is found, it calls enableNetwork once and returns whether that
	 * succeeded.
	 */
	public boolean ConnectWifi(int networkId) {
		// Needs startScan to have filled configurations; a network saved after the last scan is
		// not found here.
		for (int i = 0; i < this.configurations.size(); i++) {
			if (((WifiConfiguration) this.configurations.get(i)).networkId != networkId) {
				continue;
			}

			// 尝试启用
			if (!wifiManager.enableNetwork(networkId, true)) {
				DebugUtil.logInfo("ConnectWifi1", String.valueOf(((WifiConfiguration) this.configurations.get(i)).status));
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * Type 1 gives a configuration with no key, type 2 one with a quoted WEP key in slot 0, type 3
	 * one with a quoted pre-shared key; any other type yields a configuration that carries only
	 * the SSID. Nothing is added to the system here.
	 */
	public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
		WifiConfiguration config = new WifiConfiguration();
		config.allowedAuthAlgorithms.clear();
		config.allowedGroupCiphers.clear();
		config.allowedKeyManagement.clear();
		config.allowedPairwiseCiphers.clear();
		config.allowedProtocols.clear();
		// Saved configurations hold the SSID wrapped in double quotes, e.g. MyNet is stored as
		// "MyNet", so the same form is built here and in IsExsits.
		config.SSID = ("\"" + ssid + "\"");
		// Runs before the type branches, so a saved network with this SSID is deleted even if the
		// returned configuration is never added.
		WifiConfiguration existingConfig = IsExsits(ssid);
		if (existingConfig != null)
			this.wifiManager.removeNetwork(existingConfig.networkId);
		if (type == 1) {
			config.wepKeys[0] = "";
			config.allowedKeyManagement.set(0);
			config.wepTxKeyIndex = 0;
		}
		if (type == 2) {
			config.hiddenSSID = true;
			config.wepKeys[0] = ("\"" + password + "\"");
			config.allowedAuthAlgorithms.set(1);
			config.allowedGroupCiphers.set(3);
			config.allowedGroupCiphers.set(2);
			config.allowedGroupCiphers.set(0);
			config.allowedGroupCiphers.set(1);
			config.allowedKeyManagement.set(0);
			config.wepTxKeyIndex = 0;
		}
		if (type == 3) {
			config.preSharedKey = ("\"" + password + "\"");
			config.hiddenSSID = true;
			config.allowedAuthAlgorithms.set(0);
			config.allowedGroupCiphers.set(2);
			config.allowedKeyManagement.set(1);
			config.allowedPairwiseCiphers.set(1);
			config.allowedGroupCiphers.set(3);
			config.allowedPairwiseCiphers.set(2);
			config.status = 2;
		}
		return config;
	}

	/**
	 * Returns the first saved configuration whose quoted SSID equals the given name, or null when
	 * none matches or the saved list is unavailable.
	 */
	public WifiConfiguration IsExsits(String str) {
		List<WifiConfiguration> existingConfigs = this.wifiManager.getConfiguredNetworks();
		if (existingConfigs == null) {
			return null;
		}
		for (WifiConfiguration existingConfig : existingConfigs) {
			if (existingConfig.SSID.equals("\"" + str + "\"")) {
				return existingConfig;
			}
		}
		return null;
	}

	public void acquireWifiLock() {
		this.wifiLock.acquire();
	}

	public void addNetwork(WifiConfiguration config) {
		// The id from addNetwork is enabled at once; the two printed lines show that id and
		// whether enabling was accepted.
		int i = this.wifiManager.addNetwork(config);
		boolean b = this.wifiManager.enableNetwork(i, true);
		System.out.println("a--" + i);
		System.out.println("b--" + b);
	}

	public int checkState() {
		return this.wifiManager.getWifiState();
	}

	public void closeWifi() {
		if (this.wifiManager.isWifiEnabled())
			this.wifiManager.setWifiEnabled(false);
	} 
	/**
	 *连接指定ID的WIFI热点
	 * 
	 * @param index
	 */
	public void connectConfiguration(int index) {
		// The index refers to the cached list as of the last startScan, and an index past its end
		// is ignored.
		if (index >= this.configurations.size()) {
			return;
		}
		// 直接连接已有配置文件
		this.wifiManager.enableNetwork(this.configurations.get(index).networkId, true);
	}

	/**
	 * 连接指定wifi
	 * 
	 * @param wifiConfiguration 配置文件
	 */
	public void connectWifi(WifiConfiguration wifiConfiguration) {
		DebugUtil.logInfo("wifiadmin", "");
		// Compared with live connection info rather than the cached field, so a network that is
		// already connected gets no dialog or toast.
		if (wifiConfiguration.networkId != this.wifiManager.getConnectionInfo().getNetworkId()) {
			ProgressDialog progressDialog=new ProgressDialog(this.context);
			progressDialog.setMessage("正在连接" + wifiConfiguration.SSID + "...");
			progressDialog.show();
			// ConnectWifi returns as soon as enableNetwork answers, so the dialog closes straight
			// away and the toast reports whether the request was accepted, not whether the
			// connection completed.
			if (ConnectWifi(wifiConfiguration.networkId)) {
				progressDialog.cancel();
				ToastUtil.showToast(context, "连接" + wifiConfiguration.SSID + "成功");
			} else {
				progressDialog.cancel();
				ToastUtil.showToast(context, "连接失败");
			}
		}
	}

	public void creatWifiLock() {
		this.wifiLock = this.wifiManager.createWifiLock("Test");
	}
	/**
	 * 断开当前的wifi热点
	 * @param netId
	 */
	public void disconnectWifi(int netId) {
		// The saved network is disabled before disconnecting so it is not chosen again
		// automatically.
		this.wifiManager.disableNetwork(netId);
		this.wifiManager.disconnect();
	}

	/**
	 * 当前连接的wifi，返回basics service set标识符，BSSID表示无线网络连接点的物理
	 * 
	 * @return
	 */
	public String getBSSID() {
		// This getter and the ones below fall back to a marker value, "NULL" or 0, when no
		// connection info was available at construction.
		if (this.connectionInfo == null) {
			return "NULL";
		}
		return this.connectionInfo.getBSSID();
	}

	public List<WifiConfiguration> getConfiguration() {
		if (configurations == null) {
			// Fails with a message naming startScan instead of handing a null list to the caller.
			throw new NullPointerException("wifiConfiguration is null,you must call startScan first");
		}
		return configurations;
	}

	/**
	 * 当前wifi 得到接入点的IP地址
	 * 
	 * @return
	 */
	public int getIPAddress() {
		if (this.connectionInfo == null) {
			return 0;
		}
		return this.connectionInfo.getIpAddress();
	}

	/**
	 * mac地址
	 * 
	 * @return
	 */
	public String getMacAddress() {
		if (this.connectionInfo == null) {
			return "NULL";
		}
		return this.connectionInfo.getMacAddress();
	}

	/**
	 * wifi网络id
	 * 
	 * @return
	 */
	public int getNetworkId() {
		if (this.connectionInfo == null) {
			return 0;
		}

		return this.connectionInfo.getNetworkId();
	}

	/**
	 * 连接wifi的名字，信息
	 * 
	 * @return
	 */
	public String getWifiInfo() {
		if (this.connectionInfo == null) {
			return "NULL";
		}
		return this.connectionInfo.toString();
	}

	/**
	 * wifi列表
	 * 
	 * @return
	 */
	public List<ScanResult> getWifiList() {
		if (scanResults == null) {
			throw new NullPointerException("wifiList is null,you must call startScan first");
		}
		return scanResults;
	}

	/**
	 * 查看扫描结果
	 * 
	 * @return
	 */
	public StringBuilder lookUpScan() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < this.scanResults.size(); i++) {
			// Numbering starts at 1, so the first result is labelled Index_1:.
			sb.append("Index_" + new Integer(i + 1).toString() + ":");
			// 将ScanResult信息转换成一个字符串包
			sb.append(((ScanResult) this.scanResults.get(i)).toString());
			sb.append("\n");
		}
		return sb;
	}

	/**
	 * 打开wifi
	 * 
	 */
	public void openWifi() {
		if (!this.wifiManager.isWifiEnabled()) {
			this.wifiManager.setWifiEnabled(true);
		}

	}

	public void releaseWifiLock() {
		// Releases only when held, so an extra call does nothing.
		if (wifiLock.isHeld()) {
			wifiLock.release();
		}

	}

	public void startScan() {
		// startScan only requests a scan and returns; the lists read next are whatever the manager
		// holds now, possibly from an earlier scan.
		this.wifiManager.startScan();
		// 得到扫描结果
		this.scanResults = this.wifiManager.getScanResults();
		// 得到配置好的网络连接
		this.configurations = this.wifiManager.getConfiguredNetworks();
	}

}
