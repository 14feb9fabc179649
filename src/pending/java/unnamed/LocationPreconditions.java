/*
 * Argument checks that raise LocationServiceException. The two fixed-message checks use code 10100
 * with ErrorMessages' text plus a suffix that names the kind of value; checkNotNull takes the
 * caller's code and message instead.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.location.lite.common.exception.LocationServiceException;

public class LocationPreconditions {
    public static void checkNotEmpty(String str, String str2) {
        // Only str2 is tested; TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(str2)) {
            throw new LocationServiceException(10100, ErrorMessages.getMessage(10100) + ":for String");
        }
    }

    public static void checkNotNull(String str, Object obj, int i, String str2) {
        if (obj == null) {
            throw new LocationServiceException(i, str2);
        }
    }

    public static void checkObjectNotNull(String str, Object obj, Class cls) {
        if (obj == null) {
            throw new LocationServiceException(10100, ErrorMessages.getMessage(10100) + ":for object");
        }
    }
}
