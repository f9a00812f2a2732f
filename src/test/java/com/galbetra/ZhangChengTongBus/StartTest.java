package com.galbetra.ZhangChengTongBus;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTest {

    @Test
    public void firstRunReachesGuideThenCityList() {
        LogoActivity logo = open(LogoActivity.class, new Intent());
        Intent lead = waitForStart(LeadActivity.class);
        LeadActivity guide = open(LeadActivity.class, lead);
        guide.findViewById(R.id.btn_enter).performClick();
        assertNotNull(waitForStart(CityListActivity.class));
    }
}
