/*
 * Declares the Retrofit calls for device binding, device data, messages, menus, banners, series
 * and models, and device commands, each bound to a path from Api. Form-encoded POSTs send their
 * arguments as body fields, and GETs append them as query parameters. Every call returns a
 * Flowable wrapping a BaseEntity, so the request goes out only on subscription, and callers read
 * status and payload from that envelope. Most calls take a token first; getMenuList and
 * getBannerList send none.
 */
package com.calvario.waterhome.mvp.model.api.service;

import com.calvario.waterhome.mvp.model.api.Api;
import com.calvario.waterhome.mvp.model.entity.BannerEntity;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;
import com.calvario.waterhome.mvp.model.entity.ConnectStepEntity;
import com.calvario.waterhome.mvp.model.entity.DeviceEntity;
import com.calvario.waterhome.mvp.model.entity.MenuEntity;
import com.calvario.waterhome.mvp.model.entity.MessageEntity;
import com.calvario.waterhome.mvp.model.entity.ModelEntity;
import com.calvario.waterhome.mvp.model.entity.SeriesEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DeviceService {

    /**
     * Non-string fields are converted to their string form, so a longitude of 113.5 goes out as
     * longitude=113.5 in the form body.
     */
    @FormUrlEncoded
    @POST(Api.UPLOAD_LOCATION_INFO)
    Flowable<BaseEntity> uploadLocationInfo(@Field("token") String token,
                                            @Field("source") int source,
                                            @Field("longitude") double longitude,
                                            @Field("latitude") double latitude);

    /**
     * Binding sends both mac and deviceNo, while unbindDevice sends deviceNo alone.
     */
    @FormUrlEncoded
    @POST(Api.BIND_DEVICE)
    Flowable<BaseEntity> bindDevice(@Field("token") String token,
                                    @Field("mac") String mac,
                                    @Field("deviceNo") String deviceNo);

    /**
     * Payload is a list of DeviceEntity, the same type that getDeviceDetail returns singly.
     */
    @GET(Api.DEVICE_LIST)
    Flowable<BaseEntity<List<DeviceEntity>>> getDeviceList(@Query("token") String token);

    @GET(Api.MENU_LIST)
    Flowable<BaseEntity<List<MenuEntity>>> getMenuList();

    @GET(Api.BANNER_LIST)
    Flowable<BaseEntity<List<BannerEntity>>> getBannerList(@Query("bannerType") int bannerType);

    @GET(Api.DEVICE_DETAIL)
    Flowable<BaseEntity<DeviceEntity>> getDeviceDetail(@Query("token") String token,
                                                       @Query("deviceNo") String deviceNo);

    /**
     * Ids here and in getModelList are sent as strings, unlike the int id taken by readMsg and
     * updateAlias.
     */
    @GET(Api.SERIES_LIST)
    Flowable<BaseEntity<List<SeriesEntity>>> getSeriesList(@Query("token") String token,
                                                           @Query("brandId") String brandId);

    @GET(Api.MODEL_LIST)
    Flowable<BaseEntity<List<ModelEntity>>> getModelList(@Query("token") String token,
                                                         @Query("seriesId") String seriesId);

    /**
     * Each map entry becomes a query parameter named by its key, with the value's string form. The
     * caller decides every parameter, token included. Retrofit rejects a null key or value when it
     * builds the request.
     */
    @GET(Api.MESSAGE_LIST)
    Flowable<BaseEntity<List<MessageEntity>>> getMsgList(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(Api.READ_MESSAGE)
    Flowable<BaseEntity> readMsg(@Field("token") String token,
                                 @Field("id") int id);

    @FormUrlEncoded
    @POST(Api.UNBIND_DEVICE)
    Flowable<BaseEntity> unbindDevice(@Field("token") String token,
                                      @Field("deviceNo") String deviceNo);

    /**
     * Each map entry becomes one form field. No field, not even token, is fixed here, so the
     * caller's map must carry all the fields the command needs. Null keys or values are rejected.
     */
    @FormUrlEncoded
    @POST(Api.SEND_COMMAND)
    Flowable<BaseEntity> sendCommand(@FieldMap Map<String, Object> map);

    /**
     * Identifies the device by an int id rather than the deviceNo string that most other device
     * calls use.
     */
    @FormUrlEncoded
    @POST(Api.UPDATE_ALIAS)
    Flowable<BaseEntity> updateAlias(@Field("token") String token,
                                     @Field("id") int id,
                                     @Field("alias") String alias);

    @FormUrlEncoded
    @POST(Api.RESET_FILTER)
    Flowable<BaseEntity> resetFilter(@Field("token") String token,
                                     @Field("deviceNo") String deviceNo,
                                     @Field("filterLevel") int filterLevel);

    /**
     * Payload is a single ConnectStepEntity object rather than a list.
     */
    @GET(Api.CONNECT_STEP_LIST)
    Flowable<BaseEntity<ConnectStepEntity>> getConnectStepList(@Query("token") String token,
                                                               @Query("deviceNo") String deviceNo);

    @FormUrlEncoded
    @POST(Api.REFRESH_DEVICE)
    Flowable<BaseEntity> refreshDevice(@Field("token") String token,
                                       @Field("deviceNo") String deviceNo);
}
