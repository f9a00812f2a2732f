/*
 * Shows transfer solutions as pages of a ViewPager, using data from the app-wide store under
 * "change_list" and "change_the_list". If the intent gives a page of 0 or more, that page is
 * selected and autoScrollTask is posted at once. After a pause, onResume schedules it again with a
 * 3-second delay. The static methods at the end give SolutionPageLoader access to the pause flag,
 * the tag, the context and the scheduling.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.app.bus.model.bus.ChangeSolution;

import unnamed.SolutionPageLoader;

/*
 * 换乘列表页面
 */
public class BusChangeSolutionPageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Route endpoints read from the intent extras in initData.
     */
    public String fromType = "", toType = "", fromName = "", toName = "";
    private static final String TAG = BusChangeSolutionPageActivity.class.getSimpleName();
    @Bind(R.id.vp_change)
    ViewPager vp_change;
    private ChangeSolution changeSolution;
    private com.galbetra.app.bus.model.ChangeSolution allChangeSolutions;
    /**
     * Holds the raw intent value at first, then the selected index plus 1 after any page change.
     * onClick subtracts 1 unless the value is 0. For example, selecting page 2 stores 3, and the
     * map screen then receives 2.
     */
    public int currentPage;
    /**
     * Set by onPause and desotryItems. onResume reschedules only when it is set, so the first
     * resume does not add a second post on top of the one made in initData.
     */
    private boolean paused = false;

    public MyChangePagerAdapter pagerAdapter;
    private Handler handler = new Handler();

    private void stopAutoScroll() {

        // Removes every pending post of autoScrollTask from the handler.
        handler.removeCallbacks(autoScrollTask);
    }

    private void scheduleAutoScroll() {
        handler.postDelayed(autoScrollTask, 3000L);

    }

    @Override
    protected void initData() {

        fromName = getIntent().getStringExtra("from");
        toName = getIntent().getStringExtra("to");
        fromType = getIntent().getStringExtra("from_type");
        toType = getIntent().getStringExtra("to_type");
        // Defaults to -2. Only values of 0 or more select a page and start the task.
        currentPage = getIntent().getIntExtra("page", -2);
        changeSolution = (ChangeSolution) myApplication.getData("change_list");
        allChangeSolutions = (com.galbetra.app.bus.model.ChangeSolution) myApplication.getData("change_the_list");

        if (vp_change != null) {
            pagerAdapter = new MyChangePagerAdapter(context, changeSolution, allChangeSolutions);
            vp_change.setAdapter(pagerAdapter);
        }

        // Keeps up to 20 pages alive on each side of the current one, so nearby pages are not
        // rebuilt while paging.
        vp_change.setOffscreenPageLimit(20);
        vp_change.setOnPageChangeListener(this);
        if (currentPage >= 0) {
            vp_change.setCurrentItem(currentPage);
            // post runs the task on a later pass of the main loop, after this setup returns.
            handler.post(autoScrollTask);
        }
    }

    @Override
    protected void initView() {
        setTitleText(R.string.title_traffic);
        ImageView ivmap_gq = (ImageView) findViewById(R.id.ivmap_Left1);
        ivmap_gq.setImageResource(R.drawable.title_btn_map);
        // This is the view whose click opens the map screen in onClick; it starts hidden.
        ivmap_gq.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate: start" + System.currentTimeMillis());
        setContentView(R.layout.activity_solutionpager);
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: end" + System.currentTimeMillis());
    }

    private boolean isPaused() {
        return paused;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivmap_Left1:
                Intent intent = new Intent(context, BusChangeSolutionPageOnMapActivity.class);
                if (currentPage == 0) {
                    intent.putExtra("page", currentPage);
                } else {
                    intent.putExtra("page", currentPage - 1);
                }
                startActivity(intent);
                break;
        }
    }

    Runnable autoScrollTask = new SolutionPageLoader(this);

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Stores the index plus 1, which onClick undoes before starting the map screen.
        currentPage = arg0 + 1;
    }

    @Override
    protected void desotryItems() {
        super.desotryItems();
        // Both the flag and removing pending posts are needed: the flag lets onResume restart
        // scrolling, and the removal stops the queued run.
        paused = true;
        stopAutoScroll();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume: " + System.currentTimeMillis());
        super.onResume();
        if (isPaused()) {
            paused = false;
            scheduleAutoScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the flag is set here; a task already queued is not removed. The runnable can read
        // the flag through isPaused(activity).
        paused = true;
    }

    public static boolean isPaused(BusChangeSolutionPageActivity activity) { return activity.isPaused(); }

    public static Context getPageContext(BusChangeSolutionPageActivity activity) { return activity.context; }

    public static String getTag() { return TAG; }

    public static void scheduleAutoScrollFor(BusChangeSolutionPageActivity activity) { activity.scheduleAutoScroll(); }
}
