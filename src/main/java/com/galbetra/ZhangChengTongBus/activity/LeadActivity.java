/*
 * A four-page guide screen: a ViewPager and a RadioGroup are kept in step by two listeners. Back
 * opens an exit dialog, and its confirm callback exits the app. The enter button chooses the next
 * step from the count of saved cities. With more than one it opens the city list. With one it
 * matches that city against the country list from the first-request data and starts the switch to
 * that city.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.CityUtil;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.LeadTabCheckedListener;
import unnamed.LeadPageChangeListener;

public class LeadActivity extends BaseActivity implements DialogCommDoneCallback {
    @Bind(R.id.vp_lead)
    public ViewPager vp_lead;
    @Bind(R.id.rg_lead_tab)
    public RadioGroup rg_lead_tab;
    @Bind(R.id.btn_enter)
    public Button btn_enter;
    private List<View> pageViews = new ArrayList<>();
    private CityListManager cityListManager;
    private NewAppStart firstRequestData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lead);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The key is read as spelled. Null data here would fail only later, when onClick_ reads
        // area_list.
        firstRequestData = (NewAppStart) MyApplication.instance.getData("fisrt_request_data");
        View pageView0 = getLayoutInflater().inflate(R.layout.item_lead_page0, null);
        View pageView1 = getLayoutInflater().inflate(R.layout.item_lead_page1, null);
        View pageView2 = getLayoutInflater().inflate(R.layout.item_lead_page2, null);
        View pageView3 = getLayoutInflater().inflate(R.layout.item_lead_page3, null);
        pageViews.add(pageView0);
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        pageViews.add(pageView3);
        vp_lead.setAdapter(new MyPagerAdapter(pageViews));
        // A limit of 4 is above the three neighbours that a four-page pager can have, so every
        // page stays alive.
        vp_lead.setOffscreenPageLimit(4);
        cityListManager = new CityListManager(context);
        // The tab and page listeners each get this activity, which lets a tab change move the
        // pager and a swipe update the tab.
        rg_lead_tab.setOnCheckedChangeListener(new LeadTabCheckedListener(this));
        vp_lead.setOnPageChangeListener(new LeadPageChangeListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back event is consumed, and this activity is the dialog's callback, so a confirm
            // reaches dialogCommConfirm.
            new DialogComm(this, LeadActivity.this, DialogTypeEnum.DialogMain).show("", "");
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void dialogCommCancel() {

    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dte) {
        // Exits on every confirm, whatever the dialog type.
        MyApplication.instance.exitApps(context);
    }

    @OnClick(R.id.btn_enter)
    public void onClick_(View V) {
        List<City> cityTempList = cityListManager.selectedAll();
        // If there are no saved cities, or the only entry is null, nothing happens.
        if (cityTempList.size() > 1) {
            Intent intent = new Intent(context, CityListActivity.class);
            startActivity(intent);
        } else if (!cityTempList.isEmpty() && cityTempList.get(0) != null) {
            String cityname = (cityListManager.selectedAll().get(0)).name;//城市名称
            if (firstRequestData.area_list == null || firstRequestData.area_list.country == null) return;
            List<City> citys = CityUtil.getCityList(context, firstRequestData.area_list.country);
            if (citys == null || citys.isEmpty()) return;
            for (City city : citys) {
                // Matches by substring, so a saved name such as "AB City" matches a list entry
                // "AB". The first match wins and the loop stops.
                if (cityname.contains(city.name)) {
                    switchCity(city);
                    break;
                }
            }
        }
    }

    /**
     * 切换城市
     */
    private void switchCity(City city) {
        getCityDetailAsynTask cityDetailAsynTask = new getCityDetailAsynTask(context, city, true);
        // The detail task runs asynchronously, so the service check below runs without waiting for
        // it.
        cityDetailAsynTask.execute();
        // The service is found by its class name built from the package name; if it is running it
        // is stopped and a toast tells the user.
        if (SystemUtils.isServiceRunning(context, getPackageName() + ".service.GetOffBusService")) {
            stopService(new Intent(context, GetOffBusService.class));
            NewToastUtil.showToast(context, R.string.city_changed_get_off_auto_stop_notice);
        }
    }

}
