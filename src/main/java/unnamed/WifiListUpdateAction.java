/*
 * RxJava Action1 that receives a Wi-Fi list, replaces the fragment's wifiList contents in place
 * and tells the fragment's adapter to redraw.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.WifiListFg;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

import rx.functions.Action1;

/**
 * 收到wifi列表后刷新列表
 */
public class WifiListUpdateAction implements Action1 {
    final WifiListFg fragment;

    public WifiListUpdateAction(WifiListFg fragment) {
        this.fragment = fragment;
    }

    public void updateWifiList(List<NewWifiBO> wifis) {
        // 执行列表填充
        fragment.wifiList.clear();
        // Clearing then adding keeps the same list object on the fragment rather than assigning a
        // new one.
        fragment.wifiList.addAll( wifis );
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void call(Object o) {
        // Action1 is raw, so the value must be a List of NewWifiBO. The cast is unchecked, and
        // wrong element types fail only when elements are read as NewWifiBO.
        updateWifiList((List<NewWifiBO>)o);
    }
}
