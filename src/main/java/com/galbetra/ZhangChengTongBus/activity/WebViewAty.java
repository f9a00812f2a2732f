/*
 * Displays a web page whose URL is passed in the launching Intent. startAty puts the URL under
 * "URL_KEY" and starts the activity. initData shows the close button, then loads that URL with
 * JavaScript enabled and a WebViewUrlClient. If the key is absent, it finishes at once.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;

import unnamed.WebViewUrlClient;

@BindLayout(value = R.layout.activity_webview)
public class WebViewAty extends BaseAty {


    @Bind(R.id.webView)
    WebView mWebView;

    @Bind(R.id.tv_web_close)
    TextView mTvClose;

    private String url;

    public static void startAty(Context context, String url) {
        Intent intent = new Intent(context, WebViewAty.class);
        intent.putExtra("URL_KEY", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_web_close)
    public void close(View view) {
        finish();
    }

    @Override
    public String getTitleStr() {
        // Returns a fixed title string rather than one taken from the Intent.
        return "示例交通集团";
    }

    @Override
    public void initData() {
        super.initData();
        mTvClose.setVisibility(View.VISIBLE);
        // getExtras returns null when the Intent carries no extras, so this code expects a launch
        // that includes extras, such as one made by startAty.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("URL_KEY")) {
            url = bundle.getString("URL_KEY");
            logInfo(url);
            mWebView.loadUrl(url);
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            mWebView.setWebViewClient(new WebViewUrlClient(this));

        } else {
            // Without a URL there is nothing to show, so the screen closes immediately.
            finish();
        }
    }
}
