/*
 * Retrofit interface with one GET to a per-call @Url, emitting the raw response body as an
 * Observable.
 */
package com.galbetra.ZhangChengTongBus.activity.mvp.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiManagerService {
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String url);
}
