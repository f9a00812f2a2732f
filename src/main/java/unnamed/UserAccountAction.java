/*
 * RxJava action that stores an emitted UserAccountBean as the application's account, then shows
 * its head portrait via Glide and its phone number in the fragment's login views.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo.UserAccountBean;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;

import rx.functions.Action1;

public class UserAccountAction  implements Action1 {
    final MineFragment fragment;

  public UserAccountAction(MineFragment fragment) {
    this.fragment=fragment;
  }

  @Override
  public void call(Object account) {
    // The raw Action1 passes an Object, so any other type fails here with a ClassCastException.
    applyUserAccount((UserAccountBean) account);
  }

  public void applyUserAccount(UserAccountBean userAccountBean) {
  MyApplication.setUserAccount(userAccountBean);
    Glide.with(fragment.getActivity())
      .load(userAccountBean.getHeadPortrait())
      .into(fragment.mIvLoginIn);
    fragment.mTvLoginIn.setText(userAccountBean.getPhone());
    }
}
