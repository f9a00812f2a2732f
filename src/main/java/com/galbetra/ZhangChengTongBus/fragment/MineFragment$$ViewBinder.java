/*
 * Wires the views of a MineFragment layout to its fields and click listeners. bind looks up each
 * id as a required view, casts it to the field's widget type and stores it on the target; for
 * clickable ids it also installs a listener built from this binder and the target. Ten ids become
 * fields, six of those also get listeners, and five more ids only get listeners. unbind nulls the
 * ten view fields; the listener objects set during bind stay attached to the views.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;

import unnamed.MineAboutUsClickListener;
import unnamed.MineLoginIconClickListener;
import unnamed.MineChangeCityClickListener;
import unnamed.MineFreeWifiClickListener;
import unnamed.MineLoginTextClickListener;
import unnamed.MineOfflineMapClickListener;
import unnamed.MineMessageBoxClickListener;
import unnamed.MineSelectCityIconClickListener;
import unnamed.MineSuggestionClickListener;
import unnamed.MineSystemSettingsClickListener;
import unnamed.MineCollectionClickListener;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
    /**
     * ButterKnife's findRequiredView fails when an id is absent from the source, using the
     * description string, which names the field and method that need the view, in its message.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every lookup; each listener is set on the view just found,
        // before the next lookup replaces it.
        view = finder.findRequiredView(source, R.id.tv_mine_message_box, "field 'tv_mine_message_box' and method 'onClick'");
        target.tv_mine_message_box = finder.<TextView>castView(view, R.id.tv_mine_message_box, "field 'tv_mine_message_box'");
        view.setOnClickListener(new MineMessageBoxClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_mine_suggestion, "field 'tv_mine_suggestion' and method 'onClick'");
        target.tv_mine_suggestion = finder.<TextView>castView(view, R.id.tv_mine_suggestion, "field 'tv_mine_suggestion'");
        view.setOnClickListener(new MineSuggestionClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_mine_about_us, "field 'tv_mine_about_us' and method 'onClick'");
        target.tv_mine_about_us = finder.<TextView>castView(view, R.id.tv_mine_about_us, "field 'tv_mine_about_us'");
        view.setOnClickListener(new MineAboutUsClickListener(this, target));
        // The three red-dot images are stored as fields only and get no click handler;
        // MineFragment shows or hides them.
        view = finder.findRequiredView(source, R.id.iv_red_update, "field 'iv_red_update'");
        target.iv_red_update = finder.<ImageView>castView(view, R.id.iv_red_update, "field 'iv_red_update'");
        view = finder.findRequiredView(source, R.id.iv_red_sugesstion, "field 'iv_red_sugesstion'");
        target.iv_red_sugesstion = finder.<ImageView>castView(view, R.id.iv_red_sugesstion, "field 'iv_red_sugesstion'");
        view = finder.findRequiredView(source, R.id.iv_red_message, "field 'iv_red_message'");
        target.iv_red_message = finder.<ImageView>castView(view, R.id.iv_red_message, "field 'iv_red_message'");
        view = finder.findRequiredView(source, R.id.ly_system_set, "field 'ly_system_set' and method 'onClick'");
        target.ly_system_set = finder.<LinearLayout>castView(view, R.id.ly_system_set, "field 'ly_system_set'");
        view.setOnClickListener(new MineSystemSettingsClickListener(this, target));
        // The city name text is a field without a listener; taps on the city row go through
        // ly_city below instead.
        view = finder.findRequiredView(source, R.id.tv_select_city_name, "field 'tv_select_city_name'");
        target.tv_select_city_name = finder.<TextView>castView(view, R.id.tv_select_city_name, "field 'tv_select_city_name'");
        view = finder.findRequiredView(source, R.id.iv_login_in, "field 'mIvLoginIn' and method 'onClick'");
        target.mIvLoginIn = finder.<ImageView>castView(view, R.id.iv_login_in, "field 'mIvLoginIn'");
        view.setOnClickListener(new MineLoginIconClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_login_in, "field 'mTvLoginIn' and method 'onClick'");
        target.mTvLoginIn = finder.<TextView>castView(view, R.id.tv_login_in, "field 'mTvLoginIn'");
        view.setOnClickListener(new MineLoginTextClickListener(this, target));
        // These ids are described only by a method, so the views are not kept on the target; they
        // exist just to carry listeners.
        view = finder.findRequiredView(source, R.id.ly_city, "method 'onClick'");
        view.setOnClickListener(new MineChangeCityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ly_free_wifi, "method 'onClick'");
        view.setOnClickListener(new MineFreeWifiClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ly_map, "method 'onClick'");
        view.setOnClickListener(new MineOfflineMapClickListener(this, target));
        // The city icon gets its own listener class, but MineFragment.onClick routes this id
        // through the login branch.
        view = finder.findRequiredView(source, R.id.iv_select_city, "method 'onClick'");
        view.setOnClickListener(new MineSelectCityIconClickListener(this, target));
        // The collection row is described with method onClick_, matching the separate @OnClick
        // handler in MineFragment rather than the shared onClick.
        view = finder.findRequiredView(source, R.id.ly_collection, "method 'onClick_'");
        view.setOnClickListener(new MineCollectionClickListener(this, target));
    }

    /**
     * Only the ten stored fields are cleared; the five listener-only views were never kept on the
     * target.
     */
    @Override public void unbind(T target) {
        target.tv_mine_message_box = null;
        target.tv_mine_suggestion = null;
        target.tv_mine_about_us = null;
        target.iv_red_update = null;
        target.iv_red_sugesstion = null;
        target.iv_red_message = null;
        target.ly_system_set = null;
        target.tv_select_city_name = null;
        target.mIvLoginIn = null;
        target.mTvLoginIn = null;
    }
}
