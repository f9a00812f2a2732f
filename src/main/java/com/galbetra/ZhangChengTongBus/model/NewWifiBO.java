/*
 * Bean holding one access point's details: MAC, name, distance, and gateway address, id and port.
 * All of them are strings behind plain getters and setters. Values are stored exactly as given, so
 * distance and port are never parsed or checked here.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 保存ap点信息结构
 */
public class NewWifiBO extends BaseModel {
	
	
	private String apMac;
	private String gwAddress;
	private String gwId;
	private String apDistances;
	private String apName;
	private String gwPort;
	public String getApDistances() {
		return apDistances;
	}
	public String getApMac() {
		return apMac;
	}
	public String getApName() {
		return apName;
	}
	public String getGwAddress() {
		return gwAddress;
	}
	public String getGwId() {
		return gwId;
	}
	public String getGwPort() {
		return gwPort;
	}
	public void setApDistances(String apDistances) {
		this.apDistances = apDistances;
	}
	public void setApMac(String apMac) {
		this.apMac = apMac;
	}
	public void setApName(String apName) {
		this.apName = apName;
	}
	public void setGwAddress(String gwAddress) {
		this.gwAddress = gwAddress;
	}
	public void setGwId(String gwId) {
		this.gwId = gwId;
	}
	public void setGwPort(String gwPort) {
		this.gwPort = gwPort;
	}
	
	
}
