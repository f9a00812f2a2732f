/*
 * Mirrors WebView load progress on NewWebAty's progress bar. When progress reaches 100 it hides
 * the bar and shows the back control only if the web view has history to go back to.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;

public class NewWebChromeClient extends WebChromeClient {
 final NewWebAty activity;

 public NewWebChromeClient(NewWebAty activity) {
  this.activity = activity;
 }

 @Override
 public void onProgressChanged(WebView view, int newProgress) {
  super.onProgressChanged(view, newProgress);
  if (newProgress >= 100) {
   activity.mPbLoading.setVisibility(View.GONE);
   if (activity.mWebView.canGoBack()) {
    activity.mTvBack.setVisibility(View.VISIBLE);
   } else {
    activity.mTvBack.setVisibility(View.GONE);
   }
  }
  // This runs after the check, so the bar still receives the value 100 when it is hidden.
  activity.mPbLoading.setProgress(newProgress);
 }
}
