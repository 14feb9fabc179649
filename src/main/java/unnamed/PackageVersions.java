/*
 * Returns an app's version code as a long: on API 28 and later through the nested class's
 * getLongVersionCode, otherwise the older int versionCode widened to long.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class PackageVersions {

    public static long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return LongVersionCodeApi.getLongVersionCode(packageInfo);
        } else {
            return packageInfo.versionCode;
        }
    }

    public static class LongVersionCodeApi {
        public static long getLongVersionCode(PackageInfo packageInfo) {
            return packageInfo.getLongVersionCode();
        }
    }
}
