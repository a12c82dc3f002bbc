package com.chat.base.utils;

import android.content.res.Resources;

public class AndroidUtilities {

    /** Pixels for that many dp on this display, rounded up. */
    public static int dp(float value) {
        return (int) Math.ceil(Resources.getSystem().getDisplayMetrics().density * value);
    }
}
