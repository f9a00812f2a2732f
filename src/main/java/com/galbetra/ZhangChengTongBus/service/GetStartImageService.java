package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;

import java.util.List;

import unnamed.StartImageDownloadTask;

/**
 * Downloads the start-screen images listed in the extra "intent_backgroud" (a list of
 * ScreenBackGrounp already stored in city_backgroud); each bitmap is saved under its entry's id.
 */
public class GetStartImageService extends Service {

    private Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            List<ScreenBackGrounp> list = (List<ScreenBackGrounp>) intent.getSerializableExtra("intent_backgroud");
            if (list != null) {
                for (ScreenBackGrounp background : list) {
                    new StartImageDownloadTask(this).execute(background);
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static Context getContext(GetStartImageService service) { return service.context; }
}
