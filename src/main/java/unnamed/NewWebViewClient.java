package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;

/**
 * Keeps links inside the page's WebView, shows the loading bar while a page starts, and shows the
 * error view when loading fails (the reload button hides it again).
 */
public class NewWebViewClient extends WebViewClient {
 final NewWebAty activity;

 public NewWebViewClient(NewWebAty activity) {
  this.activity = activity;
 }

 @Override
 public boolean shouldOverrideUrlLoading(WebView view, String url) {
  view.loadUrl(url);
  return true;
 }

 @Override
 public void onPageStarted(WebView view, String url, Bitmap favicon) {
  super.onPageStarted(view, url, favicon);
  activity.mPbLoading.setVisibility(View.VISIBLE);
 }

 @Override
 public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
  super.onReceivedError(view, errorCode, description, failingUrl);
  activity.mError.setVisibility(View.VISIBLE);
 }
}
