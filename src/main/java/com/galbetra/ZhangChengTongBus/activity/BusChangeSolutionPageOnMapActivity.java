/*
 * Shows one transfer solution on a map. It reads the solutions from the app-wide store, sets the
 * title to the from and to names, and builds the pager with paging turned off. It selects the page
 * given in the intent and then puts a BusChangeSolutionPageOnMapFragment for that page into
 * R.id.fragment_busChange. Later page selections are passed to that fragment, which is told to
 * re-run its initView. The back arrow closes the screen.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerOnMapAdapter;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeSolutionPageOnMapFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.app.bus.model.bus.ChangeSolution;

/**
 * 地图换乘
 */
public class BusChangeSolutionPageOnMapActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, IValueNames {

    @Bind(R.id.vp_change_map)
    JazzyViewPager vp_change;
    private ChangeSolution changeSolution;
    private com.galbetra.app.bus.model.ChangeSolution allChangeSolutions;
    private int pageIndex;
    private MyChangePagerOnMapAdapter pagerAdapter;
    @Bind(R.id.title_left)
    ImageView title_left;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private BusChangeSolutionPageOnMapFragment pageFragment;

    protected void initData() {
        changeSolution = (ChangeSolution) MyApplication.instance.getData("change_list");
        allChangeSolutions = (com.galbetra.app.bus.model.ChangeSolution) MyApplication.instance.getData("change_the_list");
        // Defaults to -2. With -2 the pager is not set up, but the fragment is still shown with
        // that value.
        pageIndex = getIntent().getIntExtra("page", -2);
        if (allChangeSolutions != null) {
            // Title in the form "<from> <search_to> <to>", shown only when the full solution set
            // is present.
            tv_title.setText(allChangeSolutions.from.name + " " + getString(R.string.search_to) + " " + allChangeSolutions.to.name);
        }
        if (changeSolution != null && changeSolution != null && pageIndex != -2) {
            if (vp_change != null) {
                pagerAdapter = new MyChangePagerOnMapAdapter(this, changeSolution);
                vp_change.setAdapter(pagerAdapter);
            }
            // The offscreen limit equals the number of solutions, so every page stays built.
            vp_change.setOffscreenPageLimit(changeSolution.solution.size());
            vp_change.setPagingEnabled(false);
            vp_change.setOnPageChangeListener(this);
            // pageFragment is still null at this point, so onPageSelected does not update it. The
            // fragment gets the page through showPageFragment instead.
            vp_change.setCurrentItem(pageIndex);
        }
        showPageFragment(pageIndex);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Stored so the fragment, which is given it just below, always follows the pager.
        this.pageIndex = arg0;

        if (pageFragment != null) {
            pageFragment.setPage(this.pageIndex);
            pageFragment.initView();

        }
    }


    /**
     * Each call creates a new fragment and replaces whatever is in the container, keeping a
     * reference for onPageSelected.
     */
    private void showPageFragment(int page) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transitions = fragmentManager.beginTransaction();

        pageFragment = new BusChangeSolutionPageOnMapFragment();

        pageFragment.setContext(this);
        pageFragment.setPage(page);
        transitions.replace(R.id.fragment_busChange, pageFragment);

        transitions.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must exist before ButterKnife.bind looks up views, and the binding must
        // happen before initData uses tv_title and vp_change.
        setContentView(R.layout.activity_solutionpageronmap);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(BusChangeSolutionPageOnMapActivity.this);
        initData();
    }


    /**
     * The back arrow handler; it only finishes this screen.
     */
    @OnClick(R.id.title_left)
    public void onClick_(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

}
