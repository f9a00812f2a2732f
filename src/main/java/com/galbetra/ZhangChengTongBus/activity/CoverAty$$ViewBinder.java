/*
 * Attaches one click listener to tv_solution_redeem in CoverAty's layout. No fields are bound, so
 * unbind has nothing to clear.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.CoverActivityClickListener;

public class CoverAty$$ViewBinder<T extends CoverAty> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_solution_redeem, "method 'onClick'");
    view.setOnClickListener(new CoverActivityClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
