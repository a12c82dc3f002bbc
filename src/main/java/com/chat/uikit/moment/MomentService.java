package com.chat.uikit.moment;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 朋友圈接口（/moments）
 */
public interface MomentService {

    // 朋友圈列表
    @GET("moments/timeline")
    Observable<List<JSONObject>> timeline(@Query("page") int page, @Query("limit") int limit);

    // 发布朋友圈
    @POST("moments")
    Observable<CommonResponse> publish(@Body JSONObject map);

    // 点赞
    @POST("moments/{id}/like")
    Observable<JSONObject> like(@Path("id") long id);

    // 点赞列表
    @GET("moments/{id}/likes")
    Observable<List<String>> likes(@Path("id") long id);

    // 评论列表
    @GET("moments/{id}/comments")
    Observable<List<JSONObject>> comments(@Path("id") long id);

    // 发表评论
    @POST("moments/{id}/comments")
    Observable<CommonResponse> comment(@Path("id") long id, @Body JSONObject map);

    // 删除朋友圈
    @DELETE("moments/{id}")
    Observable<CommonResponse> delete(@Path("id") long id);
}
