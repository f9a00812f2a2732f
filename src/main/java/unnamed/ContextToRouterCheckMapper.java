/*
 * RxJava mapping step that turns a Context into a router-check request by delegating to
 * ApiUtils.getRouterCheckReq.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import rx.functions.Func1;

public final class ContextToRouterCheckMapper implements Func1<Context, RouterCheckReqRepo> {
	@Override public RouterCheckReqRepo call(Context context) {
		return ApiUtils.getRouterCheckReq(context);
	}
}
