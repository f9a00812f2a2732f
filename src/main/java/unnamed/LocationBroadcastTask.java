/*
 * TimerTask that, on each run, holds a partial wake lock while GetOffBusService sends an
 * "action_start_location" broadcast, so the CPU stays awake long enough to send it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.galbetra.ZhangChengTongBus.service.GetOffBusService;

import java.util.TimerTask;

public class LocationBroadcastTask extends TimerTask {

    final GetOffBusService service;

    public LocationBroadcastTask(GetOffBusService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Exceptions are printed and swallowed, because an uncaught one would end the Timer's
        // thread.
        try {
            PowerManager pm = (PowerManager) service.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
            wl.acquire();

            // 发送广播
            Intent intent = new Intent("action_start_location");
            service.sendBroadcast(intent);

            if (wl != null)
                wl.release();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
