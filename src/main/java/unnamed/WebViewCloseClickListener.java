/*
 * Debounced listener that sends an accepted tap on WebViewAty's close control to the activity's
 * close method, passing along the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.WebViewAty;
import com.galbetra.ZhangChengTongBus.activity.WebViewAty$$ViewBinder;

public class WebViewCloseClickListener extends DebouncingOnClickListener {
 final WebViewAty$$ViewBinder binder;
 final WebViewAty activity;

 public WebViewCloseClickListener(WebViewAty$$ViewBinder binder, WebViewAty activity) {
  this.binder = binder;
  this.activity = activity;
 }

 @Override
 public void doClick(View v) {
  activity.close(v);
 }
}
