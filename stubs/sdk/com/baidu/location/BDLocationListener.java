// Stand-in for the Baidu location SDK's BDLocationListener: hears the locations a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
