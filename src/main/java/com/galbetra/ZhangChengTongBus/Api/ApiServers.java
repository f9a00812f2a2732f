/*
 * Retrofit declaration of the account and Wi-Fi endpoints; ApiManager builds it with Gson bodies.
 * Methods returning Call are run by the caller with execute or enqueue, and enqueued callbacks
 * reach the main thread through ApiManager's executor. Methods returning Observable send their
 * request when subscribed, once per subscription.
 */
package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.Repo.Req.CheckCityOpenedWIFIReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.CodeLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.GetCodeReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.LoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.PersonCenterReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.PictureReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.SocialAccountLoginReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Req.UpdatePasswordReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CheckCityOpenedWIFIRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.LoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PersonCenterRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.PictureRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.RouterCheckRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.SocialAccountLoginRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UpdatePasswordRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 账号与 Wi-Fi 服务接口（相对 .../service/，每个请求都是 POST JSON）
 */
public interface ApiServers {

    @POST("login")
    Call<LoginRevRepo> getLogin(@Body LoginReqRepo req);

    /**
     * RegisterAty.getCodeResult reads these replies through isSuccess and getErrMsg.
     */
    @POST("getCode")
    Observable<GetCodeRevRepo> getCode(@Body GetCodeReqRepo req);

    /**
     * CodeLoginRevRepo extends LoginRevRepo, so a successful reply carries the userId that
     * RegisterAty hands back.
     */
    @POST("codeLogin")
    Observable<CodeLoginRevRepo> codeLogin(@Body CodeLoginReqRepo req);

    /**
     * The body carries phone, code and the two password values.
     */
    @POST("updatePassword")
    Observable<UpdatePasswordRevRepo> updatePassword(@Body UpdatePasswordReqRepo req);

    /**
     * The reply is also a LoginRevRepo, with a userId.
     */
    @POST("socialAccountLogin")
    Observable<SocialAccountLoginRevRepo> socialAccountLogin(@Body SocialAccountLoginReqRepo req);

    /** body: userId, token */
    @POST("getUserInfo")
    Observable<UserInfoRevRepo> getUserInfo(@Body Map<String, String> req);

    @POST("updateUserAccountInfo")
    Call<PersonCenterRevRepo> updateUserAccountInfo(@Body PersonCenterReqRepo req);

    @POST("uploadPicture")
    Call<PictureRevRepo> uploadPicture(@Body PictureReqRepo req);

    @POST("checkCityOpenedWIFI")
    Observable<CheckCityOpenedWIFIRevRepo> checkCityOpenedWIFI(@Body CheckCityOpenedWIFIReqRepo req);

    /**
     * The body carries the device's Wi-Fi MAC plus latitude and longitude; unset coordinates stay
     * 0.0.
     */
    @POST("routerCheck")
    Observable<RouterCheckRevRepo> routerCheck(@Body RouterCheckReqRepo req);
}
