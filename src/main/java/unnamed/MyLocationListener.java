package unnamed;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galbetra.ZhangChengTongBus.MyApplication;

/**
 * The application-wide location listener: saves each fix and tells the screens through the
 * "doudou_action_location" broadcast, whose receivers read the saved position back.
 */
public class MyLocationListener implements BDLocationListener {
    final MyApplication application;

    public MyLocationListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        application.saveLocation(location);
        application.sendBroadcast(new Intent("doudou_action_location"));
    }
}
