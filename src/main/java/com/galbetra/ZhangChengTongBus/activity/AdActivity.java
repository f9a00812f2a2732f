/*
 * Shows an ad page in a WebView, loading the URL saved in shared preferences under logo_ad, and
 * returns a result to the caller when the user presses back.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StringUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

import unnamed.AdActivityWebViewClient;

public class AdActivity extends BaseActivity implements IValueNames {
    @Bind(R.id.wb_ad)
    WebView wb_ad;

    @Override
    protected void initData() {
        String url = SharedPreUtil.getStringValue(context, "logo_ad", "");
        // With no stored URL the WebView stays blank, and neither the client nor the cache mode is
        // set.
        if (!StringUtils.isEmpty(url)) {
            wb_ad.loadUrl(url);
            wb_ad.setWebViewClient(new AdActivityWebViewClient(this));
            WebSettings webSettings = wb_ad.getSettings();
            // LOAD_CACHE_ELSE_NETWORK uses a cached copy whenever one exists, even an expired one,
            // and goes to the network only otherwise.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ad);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//back键从广告界面返回
            Intent data = new Intent();
            // On back the caller receives result code 200 with intent_ad set to false; returning
            // true stops the default back handling from also running.
            data.putExtra("intent_ad", false);
            setResult(200, data);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
