package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.Rev.CheckCityOpenedWIFIRevRepo;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.androidapi.util.SharedPreUtil;

import rx.Subscriber;

/**
 * Stores whether the city has Wi-Fi under the given key and shows it on the main screen.
 */
public class CheckWifiSubscriber extends Subscriber<CheckCityOpenedWIFIRevRepo> {
    final Context context;
    final String key;

    public CheckWifiSubscriber(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public void onCompleted() {
    }

    /**
     * On error the cached state stays as it was.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(CheckCityOpenedWIFIRevRepo rev) {
        SharedPreUtil.putBooleanValue(context, key, rev.isSuccess());
        if (MainActivity.instance != null) MainActivity.instance.hasWifi = rev.isSuccess();
    }
}
