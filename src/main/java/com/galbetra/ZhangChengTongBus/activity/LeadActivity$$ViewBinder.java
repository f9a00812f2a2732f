/*
 * Binds LeadActivity's three views by id, failing when a required view is absent, and attaches the
 * enter button's click listener. unbind clears the three fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.LeadActivityClickListener;

public class LeadActivity$$ViewBinder<T extends LeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_lead, "field 'vp_lead'");
    target.vp_lead = finder.castView(view, R.id.vp_lead, "field 'vp_lead'");
    view = finder.findRequiredView(source, R.id.rg_lead_tab, "field 'rg_lead_tab'");
    target.rg_lead_tab = finder.castView(view, R.id.rg_lead_tab, "field 'rg_lead_tab'");
    view = finder.findRequiredView(source, R.id.btn_enter, "field 'btn_enter' and method 'onClick_'");
    target.btn_enter = finder.castView(view, R.id.btn_enter, "field 'btn_enter'");
    // The listener is given both this binder and the target activity.
    view.setOnClickListener(new LeadActivityClickListener(this, target));
  }

  /**
   * Setting the fields to null releases the views after unbinding; the click listener set in bind
   * is left on the view.
   */
  @Override public void unbind(T target) {
    target.vp_lead = null;
    target.rg_lead_tab = null;
    target.btn_enter = null;
  }
}
