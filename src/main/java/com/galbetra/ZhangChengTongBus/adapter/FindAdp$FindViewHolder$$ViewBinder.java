package com.galbetra.ZhangChengTongBus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class FindAdp$FindViewHolder$$ViewBinder<T extends FindAdp$FindViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689832, "field 'iv_icon'");
    target.iv_icon = (ImageView) finder.castView(view, 2131689832, "field 'iv_icon'");
    view = finder.findRequiredView(source, 2131689833, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, 2131689833, "field 'tv_name'");
  }

  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_name = null;
  }
}
