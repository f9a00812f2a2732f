/*
 * Shows the bundled user agreement page from the app's assets in a WebView and sets the title text
 * from resources. The ButterKnife binder fills the WebView field, and initView loads the asset URL
 * into it.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;

public class UserRuleActivity extends BaseActivity {


    String url = "file:///android_asset/law.html";
    @Bind(R.id.wb_user_rule)
    WebView wb_user_rule;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_rule);
        super.onCreate(savedInstanceState);
    	TextView tv_title = (TextView) findViewById(R.id.tv_title);
    	// The title is set after super.onCreate, and tv_title must exist in the layout set above.
    	tv_title.setText(getResources().getString(R.string.user_agreement));
    }

    @Override
    protected void initView() {
        // wb_user_rule must already be bound when this runs, or loadUrl is called on null.
        wb_user_rule.loadUrl(url);
    }

    @Override
    protected void initData() {
    }

}
