/*
 * The app's settings, kept in its preferences. Sign-in leaves the signed-in user's uid there under
 * "uid"; a run or test points the app at other servers by the "api_url" and "signal_url" settings.
 */
package com.chat.base.config;

import android.content.Context;
import android.content.SharedPreferences;

public class WKConfig {

    public static final String PREFERENCES = "wk_config";

    private static final WKConfig instance = new WKConfig();
    private Context context;

    public static WKConfig getInstance() {
        return instance;
    }

    /** Called once by the app's start with its Application. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The signed-in user's uid, or null when nobody is signed in. */
    public String getUid() {
        return getPreferences().getString("uid", null);
    }

    public String getSetting(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
