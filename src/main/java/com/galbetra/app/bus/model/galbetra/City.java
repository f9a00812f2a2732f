/*
 * Data holder for one city as listed in CityList/Province: identity and location, the API endpoint
 * used by BaseBusNetwork.initData, offline-data fields and contact lists.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.BusApi;

import java.util.List;

public class City extends BaseModel {
	public String code, provice, status;

	public double[] pos;

	public int hot;

	public int switch2;

	public String[] discernible;

	public String static_data_md5, data_source;

	public List<CityInfo> bus;

	/**
	 * Read by BaseBusNetwork.initData; when null, network requests for this city get no base URL
	 * and no Authorization value.
	 */
	public BusApi api;

	// 是否需要更新
	public boolean update;
	// 离线下载状态
	public int downState;
	// 离线下载进度条
	public int progress;

	public double totalSize;
	
	public double downSize;
	
	
	public int offer_level;
	// 出租车电话
	public List<Taxi> taxi;

	/**
	 * Starts as an empty string rather than null.
	 */
	public String wap = "";

}
