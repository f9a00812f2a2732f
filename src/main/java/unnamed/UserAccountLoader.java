package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Rx step that asks the server for the account of the given user id, sending the token along.
 */
public final class UserAccountLoader implements Func1<String, Observable<UserInfoRevRepo>> {
	final String userId;

	public UserAccountLoader(String userId) {
		this.userId = userId;
	}

	@Override public Observable<UserInfoRevRepo> call(String token) {
		Map<String, String> req = new HashMap<>();
		req.put("userId", userId);
		req.put("token", token);
		return ApiManager.getService().getUserInfo(req);
	}
}
