/*
 * Wraps an Android ScanResult and derives display data from it: a five-step signal strength, an
 * encryption flag, and a security type code parsed from the capabilities string. Every getter
 * reads mScanResult, so after the no-argument constructor, setScanResult must be called before
 * anything else.
 */
package com.galbetra.ZhangChengTongBus.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 保存wifi信息
 */
public class WifiBO extends BaseModel {
    private ScanResult mScanResult;

    public WifiBO() {
        super();
    }

    public WifiBO(ScanResult mScanResult) {
        super();
        this.mScanResult = mScanResult;
    }

    public String getCapabilities() {
        return mScanResult.capabilities;
    }

    public int getLevel() {
        return mScanResult.level;
    }

    public String getSSID() {
        return mScanResult.SSID;
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    /**
     * Assumes capabilities is wrapped in brackets. It strips the outer pair, splits on "][", and
     * cuts each token at its first hyphen, so "[WPA2-PSK-CCMP][ESS]" becomes {"WPA2", "ESS"}.
     */
    public String[] getStringArray() {
        String ziFu = this.mScanResult.capabilities;
        ziFu = ziFu.substring(1, ziFu.length() - 1);
        String zf[] = ziFu.split("\\]\\[");
        for (int i = 0; i < zf.length; i++) {
            if (zf[i].contains("-")) {
                zf[i] = zf[i].substring(0, zf[i].indexOf('-'));
            }
        }
        return zf;
    }

    
    /**
     * WPA and WPA2 share id 2 here.
     */
    enum EType{
        ESS(0),WPA(2),WPA2(2),WEP(1);
        int mId;
        
        EType(int id){
            mId = id;
        }
        
        int getId(){
            return mId;
        }
    }
    
    /**
     * 得到wifi的类型
     * 
     * @return 1：wifi为开放的，没有加密
     * 2：wifi不是开放的，是wep加密的
     * 3：wifi是加密的wap或wap2
     */
    public int getType() {
        // A token containing "wpa" returns 3 at once; otherwise an exact "wep" token gives 2, and
        // anything else, such as "ESS" alone, gives 1.
        String[] zifu = getStringArray();
        boolean bRs = false;
        boolean bRs2 = false;
        for (String str : zifu) {
            if (str.toLowerCase().contains("wpa")) {
                bRs = true;
                break;
            }
            if (str.toLowerCase().equals("wep")) {
                bRs2 = true;
            }
        }
        if (bRs) {
            return 3;
        } else if (bRs2) {
            return 2;
        }
        return 1;
    }

    public int getStrong() {
        // Scales the RSSI into 0–4.
        return WifiManager.calculateSignalLevel(getLevel(), 5);
    }

    /**
     * 得到信号强度
     * 
     * @return
     */
    public String getStrongStr() {
        return getStrong() + "";
    }

    /**
     * 得到信号是否加密
     * 
     * @return
     */
    public boolean isEncryption() {
    	// Only capabilities equal to "[ess]" after lowercasing and trimming count as unencrypted.
    	return !mScanResult.capabilities.toLowerCase().trim().equals("[ess]");
    }

    public void setScanResult(ScanResult mScanResult) {
        this.mScanResult = mScanResult;
    }

}
