package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.RouterCheckRevRepo;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

import rx.functions.Func1;

/**
 * Rx mapper from the router check reply to its router list; a failed reply gives null.
 */
public final class WifiMapper implements Func1<RouterCheckRevRepo, List<NewWifiBO>> {
	@Override public List<NewWifiBO> call(RouterCheckRevRepo rev) {
		return rev.isSuccess() ? rev.getRouters() : null;
	}
}
