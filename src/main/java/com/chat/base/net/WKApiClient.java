/*
 * The one client of the app's API server. Services are created on a Retrofit for the "api_url"
 * setting (built again when the setting changes), with fastjson bodies and results; each request
 * carries the signed-in uid in its "uid" header. request delivers results on the main thread.
 */
package com.chat.base.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.chat.base.config.WKConfig;
import com.chat.base.net.entity.CommonResponse;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class WKApiClient {

    public static final String DEFAULT_API_URL = "https://moments.example:8444/v1/";

    private static final WKApiClient instance = new WKApiClient();
    private final OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
        String uid = WKConfig.getInstance().getUid();
        Request request = chain.request();
        return chain.proceed(uid == null ? request : request.newBuilder().header("uid", uid).build());
    }).build();
    private Retrofit retrofit;

    public static WKApiClient getInstance() {
        return instance;
    }

    public interface IListBack {
        void onResult(List<JSONObject> list);
    }

    public interface ICommonBack {
        void onResult(int code, String msg);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public HttpUrl getBaseUrl() {
        return HttpUrl.get(WKConfig.getInstance().getSetting("api_url", DEFAULT_API_URL));
    }

    public synchronized <T> T createService(Class<T> service) {
        HttpUrl baseUrl = getBaseUrl();
        if (retrofit == null || !retrofit.baseUrl().equals(baseUrl)) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /** A list, or null when the request fails. */
    public void request(Observable<List<JSONObject>> observable, IListBack back) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(back::onResult, e -> back.onResult(null));
    }

    /** (200, msg) on success; else the server's or the HTTP code with the server's message. */
    public void write(Observable<CommonResponse> observable, ICommonBack back) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> back.onResult(result.status, result.msg), e -> {
                    if (e instanceof HttpException) {
                        HttpException httpException = (HttpException) e;
                        String msg = null;
                        try {
                            msg = JSON.parseObject(httpException.response().errorBody().string()).getString("msg");
                        } catch (Exception ignored) {
                        }
                        back.onResult(httpException.code(), msg);
                    } else {
                        back.onResult(-1, null);
                    }
                });
    }
}
