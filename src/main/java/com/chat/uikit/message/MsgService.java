package com.chat.uikit.message;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 收藏接口（/favorites）
 */
public interface MsgService {

    // 收藏列表
    @GET("favorites")
    Observable<List<JSONObject>> favoriteList(@Query("page") int page, @Query("size") int size);

    // 删除收藏
    @DELETE("favorites/{id}")
    Observable<CommonResponse> deleteFavorite(@Path("id") long id);
}
