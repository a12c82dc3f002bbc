/*
 * Declares the Retrofit endpoints for the labels resource, each returning an RxJava Observable.
 * list yields raw JSONObjects, while writes yield a CommonResponse; paths are relative to the
 * Retrofit instance's base URL.
 */
package com.chat.uikit.label;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LabelService {

    @GET("labels")
    Observable<List<JSONObject>> list();

    @POST("labels")
    Observable<CommonResponse> add(@Body JSONObject jsonObject);

    @PUT("labels/{id}")
    Observable<CommonResponse> update(@Path("id") long id, @Body JSONObject jsonObject);

    /**
     * Sends a DELETE with no body; only the id in the path identifies the label.
     */
    @HTTP(method = "DELETE", path = "labels/{id}", hasBody = false)
    Observable<CommonResponse> delete(@Path("id") long id);

    @POST("labels/{id}/members")
    Observable<CommonResponse> addMembers(@Path("id") long id, @Body JSONObject jsonObject);
}
