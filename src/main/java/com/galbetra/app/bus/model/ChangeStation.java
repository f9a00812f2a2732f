/*
 * A station that can also stand for an arbitrary place, tagged with a ChangeType. Constructors
 * that take only a name, or a name and position, mark it LOCATION. The one built from
 * TransbayDataInfo marks it STATION, and the others take the type explicitly.
 */
package com.galbetra.app.bus.model;

import com.galbetra.app.bus.interfaces.Change.ChangeType;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.TransbayDataInfo;

/**
 * 记录换乘临时起点终点
 */
public class ChangeStation extends Station {

	public ChangeType type; //类型
	public Station tempStation; //查找的中间过度站
	public String addr;

	public ChangeStation() {
	}

	/**
	 * Only info.name is used; the positions in info are not carried over.
	 */
	public ChangeStation(TransbayDataInfo info) {
		super(info.name);
		type = ChangeType.STATION;
	}

	public ChangeStation(ChangeType type) {
		super();
		this.type = type;
	}

	/**
	 * Copies only name, type and pos; tempStation, addr and the other Station fields keep their
	 * defaults, and a null cs leaves everything unset. The pos array reference is shared.
	 */
	public ChangeStation(ChangeStation cs) {
		super();
		if (cs != null) {
			this.name = cs.name;
			this.type = cs.type;
			this.pos = cs.pos;
		}
	}

	public ChangeStation(String name, ChangeType type) {
		super(name);
		this.type = type;
	}

	public ChangeStation(String name, ChangeType type, String[] pos) {
		super(name);
		this.type = type;
		this.pos = pos;
	}

	public ChangeStation(String name) {
		super(name);
		type = ChangeType.LOCATION;
	}

	public ChangeStation(String name, String[] pos) {
		super(name);
		type = ChangeType.LOCATION;
		this.pos = pos;
	}

	/**
	 * Replaces tempStation with a new Station that carries only this station's current name.
	 */
	public void setTempStation() {
		tempStation = new Station(name);
	}

}
