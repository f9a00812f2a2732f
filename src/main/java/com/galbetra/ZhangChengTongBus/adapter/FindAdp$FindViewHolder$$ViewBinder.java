/*
 * ButterKnife binder for FindAdp$FindViewHolder. bind looks up the icon and name views by id in
 * source and casts them into the holder's fields, and unbind clears both fields. findRequiredView
 * fails with an exception naming the field when an id is missing from the row.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import com.galbetra.ZhangChengTongBus.R;

public class FindAdp$FindViewHolder$$ViewBinder<T extends FindAdp$FindViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_find_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_find_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_find_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_find_name, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_name = null;
  }
}
