/*
 * Declares one GET that returns users as a plain Observable list, sending a fixed Accept header
 * and since and per_page query parameters.
 */
package com.calvario.waterhome.mvp.model.api.service;

import com.calvario.waterhome.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * ================================================
 * 展示 Service 的另一种用法
 */

public interface UserService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    @Headers({HEADER_API_VERSION})
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);
}
