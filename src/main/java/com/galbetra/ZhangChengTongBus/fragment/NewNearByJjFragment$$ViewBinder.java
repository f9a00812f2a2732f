/*
 * Connects a NewNearByJjFragment to its inflated layout. bind looks up four required views by id
 * and casts them into the target's fields, then attaches separate click listeners to the tv_left
 * and tv_right views. unbind clears those four fields again.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.NearByJjClickListener;
import unnamed.NearByJjSecondClickListener;

public class NewNearByJjFragment$$ViewBinder<T extends NewNearByJjFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into ButterKnife's error message, so a layout missing any of
        // these ids fails here during binding.
        view = finder.findRequiredView(source, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
        target.tv_selected_station_name = finder.castView(view, R.id.tv_selected_station_name, "field 'tv_selected_station_name'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        // The two click views are only given listeners and are not stored in fields, so unbind has
        // nothing to clear for them. Each listener receives this binder and the target.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        view.setOnClickListener(
                new NearByJjClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view.setOnClickListener(
                new NearByJjSecondClickListener(this, target)
        );

    }

    @Override
    public void unbind(T target) {
        target.tv_selected_station_name = null;
        target.progressBar = null;
        target.bmapView = null;
        target.tv_title = null;

    }
}
