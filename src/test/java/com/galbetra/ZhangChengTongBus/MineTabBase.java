/*
 * Helpers for Mine-tab tests, built on AppTest's open, waitFor and waitForStart. startApp replays
 * a first launch as far as the guide screen, then runs the city-detail task for Xiamen itself
 * instead of going through the city list, and only afterwards builds MainActivity. mine switches
 * that activity to the Mine tab and waits for its views. click and shown then let subclasses move
 * from screen to screen and read visibility. The helpers keep no state of their own; everything
 * lives in the running app and Robolectric.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.app.bus.model.galbetra.City;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;



/** Reaches MainActivity after a first run: start record and city list, then Xiamen chosen as the city list chooses it. */
public abstract class MineTabBase extends AppTest {

    protected static ActivityController<MainActivity> startApp() {
        open(LogoActivity.class, new Intent());
        LeadActivity guide = open(LeadActivity.class, waitForStart(LeadActivity.class));
        City xiamen = null;
        // Scans every stored city and keeps the last one whose code is "xiamen". The opened guide
        // activity is the context the manager reads through.
        for (City c : new CityListManager(guide).selectedAll()) {
            if ("xiamen".equals(c.code)) {
                xiamen = c;
            }
        }
        getCityDetailAsynTask task = new getCityDetailAsynTask(guide, xiamen, false);
        task.execute();
        // The task runs asynchronously, so MainActivity is only built once the task reports
        // FINISHED and the city detail it loads is in place.
        waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        return Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
    }

    protected static MainActivity mine(ActivityController<MainActivity> app) {
        MainActivity main = app.get();
        main.findViewById(R.id.rb_mine).performClick();
        // The Mine tab's views appear after the click, so callers can look up its rows as soon as
        // the message-box view exists.
        waitFor(() -> main.findViewById(R.id.tv_mine_message_box) != null);
        return main;
    }

    protected static <T extends Activity> T click(Activity from, int id, Class<T> next) {
        from.findViewById(id).performClick();
        // The click only records a start intent; open then creates the next activity from the
        // intent that waitForStart returns.
        return open(next, waitForStart(next));
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
