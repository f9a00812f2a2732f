/*
 * Broadcast receiver for the main activity: when the activity's hasWifi flag is set and WifiUtils
 * reports Wi-Fi enabled, it schedules a WifiTimerAction 500 ms later on the main thread, otherwise
 * it calls the activity's hide at once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WifiStateReceiver extends BroadcastReceiver {
	final MainActivity activity;
	String tag = MainActivity.class.getSimpleName() + "."
			+ WifiStateReceiver.class.getSimpleName();
	/**
	 * Replaced in the constructor by the preference stored under this class's simple name,
	 * defaulting to true when none exists.
	 */
	boolean firstRun = true;
	private boolean enabled = true;

	public WifiStateReceiver(MainActivity activity) {
		this.activity = activity;
		firstRun = SharedPreUtil.getBooleanValue(activity,
				WifiStateReceiver.class.getSimpleName(), true);
	}

	@Override
	public synchronized void onReceive(final Context context, Intent intent) {
		Log.i(tag, "onReceive: " + intent.getAction());
		if (activity.hasWifi && WifiUtils.isWifiEnable(context)) {
			// Each qualifying broadcast schedules its own timer, so quick repeated broadcasts can
			// run the action more than once.
			Observable.timer(500, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new WifiTimerAction(this, context));
		} else {
			activity.hide();
		}
	}
}
