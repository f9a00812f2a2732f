/*
 * Shows one fixed web page in MyWebView with JavaScript, zoom controls and the app cache turned
 * on, and hands page and chrome events to client classes that receive this activity. The back
 * button and the back key walk the page's own history before leaving, and the reload button hides
 * the error view.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.widget.MyWebView;

import unnamed.NewWebChromeClient;
import unnamed.NewWebViewClient;

/**
 * The annotation supplies the layout id; the matching ViewBinder fills the four Bind fields below.
 */
@BindLayout(R.layout.aty_new_web)
public class NewWebAty extends BaseAty {

    private static final String TAG = NewWebAty.class.getSimpleName();
    private final String url = "http://portal.transit-news.example/index.php?m=Page&a=index&id=33#";
    @Bind(R.id.webView)
    public MyWebView mWebView;
    @Bind(R.id.ll_error)
    public View mError;
    @Bind(R.id.tv_back)
    public TextView mTvBack;
    @Bind(R.id.pb_loading)
    public ProgressBar mPbLoading;

    public static String setupTitleBar() {
        return TAG;
    }

    /**
     * 启动此界面
     */
    public static void startAty(Context context) {
        // No NEW_TASK flag is added, so the given context should be an Activity.
        context.startActivity(new Intent(context, NewWebAty.class));
    }

    @Override
    public void initData() {
        super.initData();
        mWebView.loadUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.setWebChromeClient(new NewWebChromeClient(this));
        mWebView.setWebViewClient(new NewWebViewClient(this));
    }

    @Override
    @OnClick({R.id.tv_close, R.id.tv_back, R.id.llReload, R.id.iv_error})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // With no page history the back button does nothing, while the close button leaves
                // the screen outright.
                if (mWebView.canGoBack())
                    mWebView.goBack();
                break;
            case R.id.tv_close:
                finish();
                break;
            case R.id.iv_error:
                onBackPressed();
                break;
            case R.id.llReload:
                mWebView.reload();
                // The error view is hidden as soon as the reload is requested.
                mError.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back steps through the web history while there is any. Only after that does it fall to
        // the default handling, which leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
