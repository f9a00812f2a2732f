/*
 * Binds SystemAddRetActivity's submit title button, content box and call text by id, and attaches
 * a listener to each of the two clickable views. A missing id makes findRequiredView fail the
 * binding. unbind clears the three fields but leaves the listeners attached.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.SystemAddRetClickListenerOne;
import unnamed.SystemAddRetClickListenerTwo;

public class SystemAddRetActivity$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.SystemAddRetActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is the same id that the activity's onClick treats as submit.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(
      new SystemAddRetClickListenerOne(this, target));
    view = finder.findRequiredView(source, R.id.et_ret_content, "field 'et_ret_content'");
    target.et_ret_content = finder.castView(view, R.id.et_ret_content, "field 'et_ret_content'");
    view = finder.findRequiredView(source, R.id.tv_tell, "field 'tv_tell' and method 'onClick'");
    target.tv_tell = finder.castView(view, R.id.tv_tell, "field 'tv_tell'");
    view.setOnClickListener(
      new SystemAddRetClickListenerTwo(this, target));
  }

  @Override public void unbind(T target) {
    target.title_right = null;
    target.et_ret_content = null;
    target.tv_tell = null;
  }
}
