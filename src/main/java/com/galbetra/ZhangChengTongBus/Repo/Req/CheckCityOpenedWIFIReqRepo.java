/*
 * Request body carrying a city name, used to ask whether Wi-Fi service is open in that city.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 根据当前城市判断是否开通wifi
 */
public class CheckCityOpenedWIFIReqRepo extends BaseReqRepo {

    public CheckCityOpenedWIFIReqRepo() {
    }

    public CheckCityOpenedWIFIReqRepo(String searchKey) {
        // Removes every 市 character, so 广州市 becomes 广州; a null name throws here, while the setter
        // stores its argument unchanged.
        this.searchKey = searchKey.replace("市", "");
    }

    private String searchKey;//城市名称

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
