/*
 * Describes a service endpoint: its url, an auth string and an access level, set together by the
 * three-argument constructor.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class BusApi extends BaseModel {
    public String auth;
    public String url;
    public int access_level;

    public BusApi() {
    }

    public BusApi(String url, String auth, int access_level) {
        this.url = url;
        this.access_level = access_level;
        this.auth = auth;
    }
}
