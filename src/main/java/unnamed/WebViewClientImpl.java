package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;

/**
 * Keeps links inside the fragment's WebView, shows the loading bar while a page starts, and shows
 * the error view when loading fails (the reload button hides it again).
 */
public class WebViewClientImpl extends WebViewClient {
    final NewFindFg fragment;

    public WebViewClientImpl(NewFindFg newFindFg) {
        this.fragment = newFindFg;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (fragment.mPbLoading != null) {
            fragment.mPbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (fragment.mError != null) {
            fragment.mError.setVisibility(View.VISIBLE);
        }
    }
}
