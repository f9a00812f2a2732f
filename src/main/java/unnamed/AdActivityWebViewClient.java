/*
 * Keeps links inside the ad WebView: each URL the page navigates to is loaded into the same view,
 * and returning true marks it handled.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.activity.AdActivity;

public class AdActivityWebViewClient extends WebViewClient {
    final AdActivity activity;

    public AdActivityWebViewClient(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
