/*
 * ButterKnife binder for PersonCenterAty. bind fetches the four detail views into the activity's
 * fields. It then attaches click listeners, each holding this binder and the activity, to the
 * nickname, sex, birthday and photo rows, the title-left view and the logout button. unbind clears
 * only the four view fields and leaves the listeners on their views.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.galbetra.ZhangChengTongBus.R;
import unnamed.PersonCenterBackClickListener;
import unnamed.PersonCenterBirthdayClickListener;
import unnamed.PersonCenterLogoutClickListener;
import unnamed.PersonCenterPetNameClickListener;
import unnamed.PersonCenterPhotoClickListener;
import unnamed.PersonCenterSexClickListener;

public class PersonCenterAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {

    // Each description string names the field in the error ButterKnife raises when the id is
    // missing or the view has the wrong type.
    target.tv_sex_detail = finder.castView(finder.findRequiredView(source, R.id.tv_sex_detail, "field 'tv_sex_detail'"), R.id.tv_sex_detail, "field 'tv_sex_detail'");
    target.iv_photo_detail = finder.castView(finder.findRequiredView(source, R.id.iv_photo_detail, "field 'iv_photo_detail'"), R.id.iv_photo_detail, "field 'iv_photo_detail'");
    target.tv_birthday_detail = finder.castView(finder.findRequiredView(source, R.id.tv_birthday_detail, "field 'tv_birthday_detail'"), R.id.tv_birthday_detail, "field 'tv_birthday_detail'");
    target.tv_pet_name_detail = finder.castView(finder.findRequiredView(source, R.id.tv_pet_name_detail, "field 'tv_pet_name_detail'"), R.id.tv_pet_name_detail, "field 'tv_pet_name_detail'");
    View view;
    // By their descriptions, the four rows and the title view all target onClick, which branches
    // on the clicked view's id.
    view = finder.findRequiredView(source, R.id.ll_pet_name, "method 'onClick'");
    view.setOnClickListener(new PersonCenterPetNameClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view.setOnClickListener(new PersonCenterSexClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    view.setOnClickListener(new PersonCenterBirthdayClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    view.setOnClickListener(new PersonCenterPhotoClickListener(this, target));

    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new PersonCenterBackClickListener(this, target));

    // The logout button's description targets btnLoginOut instead of onClick.
    view = finder.findRequiredView(source, R.id.bt_loginOut, "method 'btnLoginOut'");
    view.setOnClickListener(new PersonCenterLogoutClickListener(this, target));

  }

  @Override
  public void unbind(T target) {
    // Nulls the view fields so the activity stops referencing the old views once unbound.
    target.tv_sex_detail = null;
    target.iv_photo_detail = null;
    target.tv_birthday_detail = null;
    target.tv_pet_name_detail = null;
  }
}
