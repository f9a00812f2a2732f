/*
 * Binds the fragment's views by resource id into its fields, attaches click listeners, and clears
 * those fields again on unbind. bind looks up each view with findRequiredView, whose description
 * string names the missing field or method in the error it raises, and then casts the view to the
 * field's type. unbind nulls the same five fields, so the fragment keeps no view references once
 * its view is gone.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;

import unnamed.NearByFgClickListener;
import unnamed.NearByFgSecondClickListener;

public class NewNearByFg$$ViewBinder<T extends NewNearByFg> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_nearly_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_nearly_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.pelv_nearly, "field 'mPelvBus'");
        target.mPelvBus = finder.castView(view, R.id.pelv_nearly, "field 'mPelvBus'");
        // One lookup both fills a field and gets a click listener, which is why its description
        // names both uses.
        view = finder.findRequiredView(source, R.id.tv_nearly_change_tonear, "field 'mTvChangeToNear' and method 'onClick'");
        target.mTvChangeToNear = finder.castView(view, R.id.tv_nearly_change_tonear, "field 'mTvChangeToNear'");
        view.setOnClickListener(new NearByFgClickListener(this, target));
        view = finder.findRequiredView(source, R.id.srl_nearly, "field 'mSrlBus'");
        target.mSrlBus = finder.castView(view, R.id.srl_nearly, "field 'mSrlBus'");
        view = finder.findRequiredView(source, R.id.ll_nearly_empty, "field 'emptyView'");
        target.emptyView = view;
        // The map button is looked up only for its listener and no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_nearly_map, "method 'onClick'");
        view.setOnClickListener(new NearByFgSecondClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mEtSearch = null;
        target.mPelvBus = null;
        target.mTvChangeToNear = null;
        target.mSrlBus = null;
        target.emptyView = null;
    }
}
