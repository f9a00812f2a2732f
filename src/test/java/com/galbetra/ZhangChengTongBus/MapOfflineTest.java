package com.galbetra.ZhangChengTongBus;

import android.view.View;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityMapOfflineManager;
import com.galbetra.ZhangChengTongBus.holder.ChildHolder;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.galbetra.ZhangChengTongBus.CityChoiceTest.choose;
import static com.galbetra.ZhangChengTongBus.CityChoiceTest.firstRunToCityList;
import static com.galbetra.ZhangChengTongBus.CityChoiceTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 17: download and manage offline city maps. */
public class MapOfflineTest extends AppTest {

    private static MapOfflineActivity fromMine(MainActivity main) {
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.ly_map).performClick();
        return open(MapOfflineActivity.class, waitForStart(MapOfflineActivity.class));
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static boolean stored(android.content.Context c, String name, int state) {
        for (City city : new CityMapOfflineManager(c).seletedAll()) {
            if (name.equals(city.name) && city.downState == state) return true;
        }
        return false;
    }

    private static boolean started(android.content.Context c, String name) {
        for (City city : DownloadManager.getInstance(c).getAllUpdateInfo()) {
            if (name.equals(city.name)) return true;
        }
        return false;
    }

    /**
     * The current city's row once it shows Xiamen: the row is in the layout (and visible) from the
     * start, and the screen fills it in, with its button's action, after loading the city list.
     */
    private static View currentRow(MapOfflineActivity screen) {
        View current = screen.findViewById(R.id.fl_map_offline_holder_con);
        TextView name = current.findViewById(R.id.line_info_name);
        waitFor(() -> settle() && current.getVisibility() == View.VISIBLE && "厦门".equals(name.getText().toString()));
        return current;
    }

    /** The current city's row, once shown, and a tap on its button: the download runs to its end. */
    private static MapOfflineActivity downloadXiamen() {
        MapOfflineActivity screen = fromMine(choose(firstRunToCityList(), "xiamen"));
        currentRow(screen).findViewById(R.id.iv_action).performClick();
        waitFor(() -> settle() && stored(screen, "厦门", DownloadManager.STATE_DOWNLOADED));
        return screen;
    }

    private static ChildHolder search(MapOfflineActivity screen, String name, int rows) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(name);
        ListView found = screen.findViewById(R.id.lv_city_list);
        waitFor(() -> settle() && found.getVisibility() == View.VISIBLE && found.getAdapter().getCount() == rows);
        return rows == 0 ? null : (ChildHolder) found.getAdapter().getView(0, null, found).getTag();
    }

    /** Downloads Xiamen, finds no Beijing, starts and pauses Quanzhou; both states shown again later. */
    @Test
    public void downloadsXiamenPausesQuanzhouAndKeepsBoth() {
        MapOfflineActivity screen = downloadXiamen();
        // the tip's close button goes with the tip
        View close = screen.findViewById(R.id.iv_cancle);
        close.performClick();
        assertFalse(close.isShown());
        search(screen, "泉州", 1);
        search(screen, "北京", 0);
        ChildHolder row = search(screen, "泉州", 1);
        row.iv_action.performClick();
        // The stand-in's steps run on the main looper, which stands still until the pause; the
        // download thread has asked the map SDK to start once the SDK reports the city.
        for (int i = 0; i < 500 && !started(screen, "泉州"); i++) sleep(10);
        row.iv_action.performClick();
        settle();
        screen.finish();

        MapOfflineActivity again = fromMine(MainActivity.instance);
        assertEquals(View.VISIBLE, currentRow(again).findViewById(R.id.tv_down_finished).getVisibility());
        ChildHolder paused = search(again, "泉州", 1);
        assertEquals(DownloadManager.STATE_PAUSED, paused.getData().downState);
        assertEquals(View.VISIBLE, paused.progressbar_download.getVisibility());
        assertTrue(paused.getData().progress < 100);
    }

    @Test
    public void aSearchFindingNoCityLeavesNoRowShown() {
        MapOfflineActivity screen = fromMine(choose(firstRunToCityList(), "xiamen"));
        ListView found = screen.findViewById(R.id.lv_city_list);
        search(screen, "泉州", 1);
        waitFor(() -> settle() && found.getChildCount() == 1);
        search(screen, "北京", 0);
        settle();
        assertEquals(0, found.getChildCount());
    }

    @Test
    public void removeDeletesTheDownloadedCity() {
        MapOfflineActivity screen = downloadXiamen();
        ((RadioButton) screen.findViewById(R.id.rb_map_offline_manager)).setChecked(true);
        ListView managed = screen.findViewById(R.id.lv_offline_manager);
        waitFor(() -> settle() && managed.getAdapter() != null && managed.getAdapter().getCount() > 1);
        int row = 0;
        while (!(managed.getAdapter().getItem(row) instanceof City)) row++;
        managed.performItemClick(null, row, row);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_offline_del).performClick();
        settle();
        assertFalse(stored(screen, "厦门", DownloadManager.STATE_DOWNLOADED));
        assertTrue(DownloadManager.getInstance(screen).getAllUpdateInfo().isEmpty());
    }
}
