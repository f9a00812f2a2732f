/*
 * Response body for a router check, holding the list of NewWifiBO routers returned; the list stays
 * null until setRouters runs.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

/**
 * 路由器检查结果
 */
public class RouterCheckRevRepo extends BaseRevRepo {
    private List<NewWifiBO> routers;//路由器列表

    public List<NewWifiBO> getRouters() {
        return routers;
    }

    public void setRouters(List<NewWifiBO> routers) {
        this.routers = routers;
    }
}
