/*
 * Runnable that simulates a request. It blocks its thread for two seconds, then passes a fixed
 * list of seven strings to the listener's onSuccess.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.biz.OnRequestListener;
import com.galbetra.ZhangChengTongBus.biz.RequestBiziml;

import java.util.ArrayList;
import java.util.List;

public class MockRequestRunnable implements Runnable {
    public MockRequestRunnable(RequestBiziml that, OnRequestListener listener) {
        biziml = that;
        this.listener = listener;
    }

    final RequestBiziml biziml;
    final OnRequestListener listener;

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
            List<String> list = new ArrayList<>();
            // i runs from 1 through 7, which gives item1 to item7.
            for (int i = 1; i < 8; i++) {
                list.add("item" + i);
            }
            if (listener != null)
                listener.onSuccess(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
