package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.RouterCheckRevRepo;
import com.galbetra.ZhangChengTongBus.interfaces.ApiManager;

import rx.Observable;
import rx.functions.Func1;

/**
 * Rx step that sends the router check request and emits the server's reply.
 */
public final class ContextFlatMapper implements Func1<RouterCheckReqRepo, Observable<RouterCheckRevRepo>> {
	@Override public Observable<RouterCheckRevRepo> call(RouterCheckReqRepo req) {
		return ApiManager.getService().routerCheck(req);
	}
}
