// Stand-in for AGConnect's SafeAppInfo (not served): package info, or null when the package is
// missing or cannot be read.
package com.huawei.agconnect.common.appinfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SafeAppInfo {
    public static PackageInfo safeGetPackageInfo(PackageManager packageManager, String packageName, int flags) {
        try {
            return packageManager.getPackageInfo(packageName, flags);
        } catch (Exception e) {
            return null;
        }
    }
}
