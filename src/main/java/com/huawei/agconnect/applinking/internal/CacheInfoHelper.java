package com.huawei.agconnect.applinking.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers on the device whether the app has been opened through App Linking before.
 */
class CacheInfoHelper {
    private final SharedPreferences preferences;

    CacheInfoHelper(Context context) {
        preferences = context.getSharedPreferences("AGConnectAppLinking", Context.MODE_PRIVATE);
    }

    boolean isFirstOpen() {
        return preferences.getBoolean("firstOpen", true);
    }

    void markOpened() {
        preferences.edit().putBoolean("firstOpen", false).apply();
    }
}
