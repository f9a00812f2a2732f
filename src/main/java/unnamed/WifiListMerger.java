/*
 * RxJava Func2 that merges two emitted NewWifiBO lists into one by delegating to
 * ApiUtils.combineList.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import java.util.List;

import rx.functions.Func2;

public final class WifiListMerger implements Func2<List<NewWifiBO>, List<NewWifiBO>, List<NewWifiBO>> {
	@Override public List<NewWifiBO> call(List<NewWifiBO> first, List<NewWifiBO> second) {
		return ApiUtils.combineList(first, second);
	}
}
