/*
 * Declares the Retrofit calls for fetching and saving user info, submitting feedback, querying the
 * latest version and downloading a file by URL. The calls return Flowables that send their request
 * on subscription.
 */
package com.calvario.waterhome.mvp.model.api.service;

import com.calvario.waterhome.mvp.model.api.Api;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.UserEntity;
import com.calvario.waterhome.mvp.model.entity.VersionEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SettingsService {

    @GET(Api.GET_USER_INFO)
    Flowable<BaseEntity<UserEntity>> getUserInfo(@Query("token") String token);

    /**
     * Each map entry becomes a form field, so the caller chooses which fields to send. Retrofit
     * rejects null keys or values.
     */
    @FormUrlEncoded
    @POST(Api.SAVE_INFO)
    Flowable<BaseEntity> saveInfo(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(Api.SUBMIT_FEEDBACK)
    Flowable<BaseEntity> submitFeedback(@Field("token") String token,
                                        @Field("content") String content,
                                        @Field("contract") String contract);

    @GET(Api.GET_LATEST_VERSION)
    Flowable<BaseEntity<VersionEntity>> getLatestVersion(@Query("token") String token);

    @GET
    Flowable<ResponseBody> downloadApk(@Url String url);
}
