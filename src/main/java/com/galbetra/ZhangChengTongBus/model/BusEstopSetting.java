/*
 * Holds reminder settings and turns a chosen list position 0–3 into the stored value: a refresh
 * interval in milliseconds, a reminder type code, and a reminder count. Each setter falls back to
 * its first option for any position outside 0–3, so bad input never leaves a field unset.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

public class BusEstopSetting extends BaseModel  {
    /**
     * Milliseconds, filled by setRefreshInterval.
     */
    public int refreshInterval;
    public int remindType;// 1 响,2 振动,3 响与振动都要,4 都不用
    public int remindArriveNum;
    
    /**
     * The codes stored in remindType; setRemindType assigns them in this order.
     */
    public static final int REMIND_TYPE_RING = 1;
    public static final int REMIND_TYPE_Vibration = 2;
    public static final int REMIND_TYPE_VibrationAndRing = 3;
    public static final int REMIND_TYPE_NONE = 4;
    
    /**
     * Positions 0–3 give 5, 10, 15 or 20 seconds in milliseconds; for example, pos 2 gives 15000
     * and pos 7 gives 5000.
     */
    public void setRefreshInterval(int pos) {
        switch (pos) {
        case 0:
            refreshInterval = 5000;
            break;
        case 1:
            refreshInterval = 10000;
            break;
        case 2:
            refreshInterval = 15000;
            break;
        case 3:
            refreshInterval = 20000;
            break;
        default:
            refreshInterval = 5000;
            break;
        }
    }
    
    /**
     * Positions 0–3 give 1, 2, 3 and 5, so position 3 skips 4.
     */
    public void setRemindArriveNum(int pos) {
        switch (pos) {
        case 0:
            remindArriveNum = 1;
            break;
        case 1:
            remindArriveNum = 2;
            break;
        case 2:
            remindArriveNum = 3;
            break;
        case 3:
            remindArriveNum = 5;
            break;
        default:
            remindArriveNum = 1;
            break;
        }
    }
    
    /**
     * Positions 0–3 map in order to codes 1–4, so a valid pos stores pos + 1; for example, pos 1
     * stores REMIND_TYPE_Vibration.
     */
    public void setRemindType(int pos) {
        switch (pos) {
        case 0:
            remindType = REMIND_TYPE_RING;
            break;
        case 1:
            remindType = REMIND_TYPE_Vibration;
            break;
        case 2:
            remindType = REMIND_TYPE_VibrationAndRing;
            break;
        case 3:
            remindType = REMIND_TYPE_NONE;
            break;
        default:
            remindType = REMIND_TYPE_RING;
            break;
        }
    }
}
