/*
 * Holds one process-wide ApiManager, built once with a null argument when the class is loaded.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.mvp.api.ApiManager;

public class ApiManagerHolder {
    private static ApiManager apiManager;

    static {
        apiManager = new ApiManager(null);
    }

    public static ApiManager getApiManager(){
        return apiManager;
    }
}
