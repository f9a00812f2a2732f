/*
 * RxJava filter predicate that lets only non-null UserAccountBean values pass.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

import rx.functions.Func1;

public final class UserAccountNonNullFilter implements Func1<UserInfoRevRepo.UserAccountBean, Boolean> {
	@Override public Boolean call(UserInfoRevRepo.UserAccountBean bean) {
		return null != bean;
	}
}
