/*
 * Shows the contact layout with the about-us title and loads no data.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;

import com.galbetra.ZhangChengTongBus.R;

public class ContactUsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contact_us);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText(R.string.about_us);
    }
}
