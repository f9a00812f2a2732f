package unnamed;

import android.net.wifi.ScanResult;

import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Rx mapper from scan results to Wi-Fi entries: the access point's BSSID is its MAC and gateway
 * id, the SSID its name.
 */
public final class NearWifiMapper implements Func1<List<ScanResult>, List<NewWifiBO>> {
	@Override public List<NewWifiBO> call(List<ScanResult> scanResults) {
		List<NewWifiBO> wifis = new ArrayList<>();
		for (ScanResult result : scanResults) {
			NewWifiBO wifi = new NewWifiBO();
			wifi.setApMac(result.BSSID);
			wifi.setGwId(result.BSSID);
			wifi.setApName(result.SSID);
			wifis.add(wifi);
		}
		return wifis;
	}
}
