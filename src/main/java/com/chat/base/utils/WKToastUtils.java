/*
 * Shows a short toast through the application context that WKConfig keeps, so WKConfig.init must
 * have run first.
 */
package com.chat.base.utils;

import android.widget.Toast;

import com.chat.base.config.WKConfig;

public class WKToastUtils {

    private static final WKToastUtils instance = new WKToastUtils();

    public static WKToastUtils getInstance() {
        return instance;
    }

    public void showToastNormal(String text) {
        Toast.makeText(WKConfig.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
