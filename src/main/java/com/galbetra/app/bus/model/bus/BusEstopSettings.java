/*
 * Arrival-reminder settings whose setters take a zero-based selection index and map it to a stored
 * value. The stored values are a refresh interval in milliseconds, a count of vehicles to remind
 * about, and a reminder type constant. An index outside the known range falls back to the first
 * option.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 到站提醒 设置
 */
public class BusEstopSettings extends BaseModel {
	/**
	 * Stored remindType values run 1 to 4, one above the selection index passed to setRemindType.
	 */
	public static final int REMIND_TYPE_RING = 1;           // 铃声
	public static final int REMIND_TYPE_Vibration = 2;      // 震动
	public static final int REMIND_TYPE_VibrationAndRing = 3;  // 震动+铃声
	public static final int REMIND_TYPE_NONE = 4;              // 静音/不提醒

	/**
	 * 刷新间隔
	 */
	public int refreshInterval;

	/**
	 * 到站提醒车辆个数
	 */
	public int remindArriveNum;
	/**
	 * 到站提醒类型
	 */
	public int remindType;

	/**
	 * Indexes 0, 1 and 2 give 5000, 10000 and 30000 ms; for example, index 2 stores 1000 * 30 =
	 * 30000, and any other index, including negative ones, stores 5000.
	 */
	public void setRefreshInterval(int refreshInterval) {
		switch (refreshInterval) {
		case 0:
			this.refreshInterval = 1000 * 5;
			break;
		case 1:
			this.refreshInterval = 1000 * 10;
			break;
		case 2:
			this.refreshInterval = 1000 * 30;
			break;
		default:
			this.refreshInterval = 1000 * 5;
			break;
		}
	}

	/**
	 * Indexes 0, 1, 2 and 3 map to counts 1, 2, 3 and 5, so the counts are not simply index plus
	 * one; any other index stores 1.
	 */
	public void setRemindArriveNum(int remindArriveNum) {
		switch (remindArriveNum) {
		case 0:
			this.remindArriveNum = 1;
			break;
		case 1:
			this.remindArriveNum = 2;
			break;
		case 2:
			this.remindArriveNum = 3;
			break;
		case 3:
			this.remindArriveNum = 5;
			break;
		default:
			this.remindArriveNum = 1;
			break;
		}
	}

	/**
	 * Indexes 0 to 3 select ring, vibration, both, or none; an unknown index defaults to ring.
	 */
	public void setRemindType(int remindType) {
		switch (remindType) {
		case 0:
			this.remindType = REMIND_TYPE_RING;
			break;
		case 1:
			this.remindType = REMIND_TYPE_Vibration;
			break;
		case 2:
			this.remindType = REMIND_TYPE_VibrationAndRing;
			break;
		case 3:
			this.remindType = REMIND_TYPE_NONE;
			break;
		default:
			this.remindType = REMIND_TYPE_RING;
			break;
		}
	}

}
