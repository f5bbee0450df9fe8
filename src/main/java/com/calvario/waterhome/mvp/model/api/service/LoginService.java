/*
 * Declares the form-encoded POST calls for login, registration, sending a verification code and
 * resetting a password. Each call is keyed by mobile and returns a Flowable of BaseEntity with no
 * declared payload type, so callers read only the envelope.
 */
package com.calvario.waterhome.mvp.model.api.service;

import com.calvario.waterhome.mvp.model.api.Api;
import com.calvario.waterhome.mvp.model.entity.BaseEntity;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    @FormUrlEncoded
    @POST(Api.LOGIN)
    Flowable<BaseEntity> doLogin(@Field("mobile") String mobile,
                                 @Field("password") String password);

    /**
     * Registration and password reset send the same three fields, mobile, code and password, and
     * differ only in their path.
     */
    @FormUrlEncoded
    @POST(Api.REGISTER)
    Flowable<BaseEntity> doRegister(@Field("mobile") String mobile,
                                    @Field("code") String code,
                                    @Field("password") String password);

    @FormUrlEncoded
    @POST(Api.SEND_SECURITY_CODE)
    Flowable<BaseEntity> sendSecurityCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST(Api.RESET_PASSWORD)
    Flowable<BaseEntity> resetPwd(@Field("mobile") String mobile,
                                  @Field("code") String code,
                                  @Field("password") String password);

}
