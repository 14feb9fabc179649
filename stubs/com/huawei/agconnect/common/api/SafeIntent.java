// Stand-in for AGConnect's SafeIntent (not served): reads extras without letting a malformed
// parcel throw; such a read gives null.
package com.huawei.agconnect.common.api;

import android.content.Intent;
import android.os.Bundle;

public class SafeIntent {
    public static String getStringExtra(Intent intent, String name) {
        try {
            return intent.getStringExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Bundle getBundleExtra(Intent intent, String name) {
        try {
            return intent.getBundleExtra(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getString(Bundle bundle, String key) {
        try {
            return bundle.getString(key);
        } catch (Throwable e) {
            return null;
        }
    }
}
