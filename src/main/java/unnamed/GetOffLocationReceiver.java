package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.service.GetOffBusService;

/**
 * Each "action_start_location" broadcast asks the get-off service for a new location fix.
 */
public class GetOffLocationReceiver extends BroadcastReceiver {
    final GetOffBusService service;

    public GetOffLocationReceiver(GetOffBusService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        GetOffBusService.requestLocation(service);
    }
}
