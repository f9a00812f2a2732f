/*
 * Shows a web page in a MyWebView, with an error panel and a loading bar that other classes can
 * reach through public fields and the static instance. initData publishes this fragment as
 * instance, loads homeUrl, turns on JavaScript, zoom and the app cache, and installs chrome and
 * view clients that receive the fragment. backClick steps back in the web history and reports
 * whether it did, and the reload button reloads the page and hides the error panel.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.widget.MyWebView;

import unnamed.NewFindFgWebChromeClient;
import unnamed.WebViewClientImpl;

@BindLayout(R.layout.fragment_find)
public class NewFindFg extends BaseFg {
    @Bind(R.id.wv_hot_activity)
    MyWebView mWebView;
    @Bind(R.id.rl_error)
    public View mError;
    @Bind(R.id.pb_loading)
    public ProgressBar mPbLoading;

    public static NewFindFg instance;

    private static final String TAG = NewFindFg.class.getSimpleName();

    public static String getLogTag() {
        return TAG;
    }

    private final String homeUrl = "http://portal.findpage.example/index.php?m=Page&a=index&id=33#";

    /**
     * Returns true only when a back step was taken in the web view; false means there was no
     * earlier page to return to.
     */
    public boolean backClick() {
        boolean flagExit = false;
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            flagExit = true;
        }
        return flagExit;
    }

    @OnClick(R.id.btn_sponsor_re_load)
    public void onClick() {
        mWebView.reload();
        // The error panel is hidden as soon as the reload starts.
        mError.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // Overwritten by each initData, so it points at the latest initialised fragment, and
        // nothing here clears it.
        instance = this;
        mWebView.loadUrl(homeUrl);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);              //设置支持javascript脚本
        settings.setSupportZoom(true);                      //设置是否可以缩放
        settings.setBuiltInZoomControls(true);              //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setAppCacheEnabled(true);                  //设置应用程序缓存
        mWebView.setWebChromeClient(new NewFindFgWebChromeClient(this));
        mWebView.setWebViewClient(new WebViewClientImpl(this));
    }

}
