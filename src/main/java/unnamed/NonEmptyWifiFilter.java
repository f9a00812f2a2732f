package unnamed;

import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

import rx.functions.Func1;

/**
 * Rx predicate that passes only non-null, non-empty Wi-Fi lists.
 */
public final class NonEmptyWifiFilter implements Func1<List<NewWifiBO>, Boolean> {
	@Override public Boolean call(List<NewWifiBO> wifis) {
		return null != wifis && !wifis.isEmpty();
	}
}
