/*
 * Keeps link navigation inside the WebView by loading each requested URL in the same view.
 * Returning true tells the WebView that the app handled the request itself.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.activity.WebViewAty;

public class WebViewUrlClient extends WebViewClient {
 final WebViewAty activity;

 public WebViewUrlClient(WebViewAty activity) {
  this.activity = activity;
 }

 @Override
 public boolean shouldOverrideUrlLoading(WebView view, String url) {
  view.loadUrl(url);
  return true;
 }
}
