/*
 * Reply of ApiServers.getUserInfo: the base status fields plus a userAccount object, whose five
 * string fields Gson fills by name.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;
import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 用户信息
 */
public class UserInfoRevRepo extends BaseRevRepo {

    /**
     * Null when the reply has no userAccount key; any field missing inside it stays null.
     */
    private UserAccountBean userAccount;

    public UserAccountBean getUserAccount() {
        return userAccount;
    }

    public static class UserAccountBean extends BaseRepo {

        private String id;
        private String loginId;
        private String phone;
        private String headPortrait;
        private String appType;

        public String getAppType() {
            return appType;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getId() {
            return id;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getPhone() {
            return phone;
        }
    }
}
