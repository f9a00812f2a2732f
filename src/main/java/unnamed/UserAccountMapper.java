package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

import rx.functions.Func1;

/**
 * Rx mapper from the user info reply to its account bean; a failed reply gives null.
 */
public final class UserAccountMapper implements Func1<UserInfoRevRepo, UserInfoRevRepo.UserAccountBean> {
	@Override public UserInfoRevRepo.UserAccountBean call(UserInfoRevRepo rev) {
		return rev.isSuccess() ? rev.getUserAccount() : null;
	}
}
