/*
 * The app's start: makes the settings reachable, opens the call screen as callee when an offer
 * arrives, and keeps signaling connected for whoever is signed in, now and after each sign-in.
 */
package com.lorvevan.tsdd.demo;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.chat.base.config.WKConfig;
import com.chat.uikit.call.CallActivity;
import com.chat.uikit.call.WebRtcClient;

public class TSApplication extends Application {

    private final SharedPreferences.OnSharedPreferenceChangeListener signInListener = (preferences, key) -> {
        if ("uid".equals(key)) WebRtcClient.getInstance().connectSignal(WKConfig.getInstance().getUid());
    };

    @Override
    public void onCreate() {
        super.onCreate();
        WKConfig.getInstance().init(this);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        WebRtcClient.getInstance().setIncomingListener((from, video) ->
                mainHandler.post(() -> CallActivity.start(this, from, null, video, false)));
        WKConfig.getInstance().getPreferences().registerOnSharedPreferenceChangeListener(signInListener);
        WebRtcClient.getInstance().connectSignal(WKConfig.getInstance().getUid());
    }
}
