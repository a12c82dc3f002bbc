/*
 * Uploads files to the API server in two steps: getUploadFileUrl asks where the file is to go,
 * upload posts it there as multipart. Both answer on the main thread.
 */
package com.chat.base.net.ud;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.WKApiClient;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class WKUploader {

    private static final WKUploader instance = new WKUploader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static WKUploader getInstance() {
        return instance;
    }

    public interface IGetUploadFileUrl {
        void onResult(String uploadUrl, String filePath);
    }

    public interface IUploadBack {
        void onSuccess(String path);

        void onError();
    }

    /** Hands back the address to upload that file to and the path it is asked for; nulls on failure. */
    public void getUploadFileUrl(String type, byte channelType, String localPath, IGetUploadFileUrl back) {
        String filePath = "/" + type + "/" + new File(localPath).getName();
        Request request = new Request.Builder().url(WKApiClient.getInstance().getBaseUrl().newBuilder()
                .addPathSegments("file/upload").addQueryParameter("type", type)
                .addQueryParameter("path", filePath).build()).build();
        call(request, json -> back.onResult(json.getString("url"), filePath), () -> back.onResult(null, null));
    }

    /** Posts the file to uploadUrl; onSuccess gets the path the server stored it under. */
    public void upload(String uploadUrl, String localPath, Object tag, IUploadBack back) {
        try {
            File file = new File(localPath);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                    .build();
            Request request = new Request.Builder().url(uploadUrl).tag(tag).post(body).build();
            call(request, json -> back.onSuccess(json.getString("path")), back::onError);
        } catch (Exception e) {
            back.onError();
        }
    }

    private void call(Request request, Consumer<JSONObject> onResult, Runnable onError) {
        WKApiClient.getInstance().getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(onError);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    mainHandler.post(onError);
                    return;
                }
                JSONObject json = JSON.parseObject(text);
                mainHandler.post(() -> onResult.accept(json));
            }
        });
    }
}
