/*
 * Receives the connectivity result on the main thread and, when it is non-empty, tells the
 * fragment held by the NearByReceiver to reload its station lines.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;

import rx.functions.Action1;

class WifiStateAction implements Action1 {

    final NearByReceiver receiver;

    WifiStateAction(NearByReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void call(Object o) {
        onWifiCheck((String) o);
    }

    public void onWifiCheck(String result) {
        if (!TextUtils.isEmpty(result)) {
            NewNearByFg.loadStationLinesOf(receiver.fragment);
        }
    }
}
