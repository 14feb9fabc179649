/*
 * Maps a login method name to a MapCloudLoginType, ignoring case, with None for any unrecognised
 * name.
 */
package unnamed;

import java.util.Locale;

public final class LoginProviderParser {
    public static final MapCloudLoginType parse(String methodName) {
        // Locale.ROOT keeps the lowercasing independent of the device locale. A null name throws
        // here.
        String lowerCase = methodName.toLowerCase(Locale.ROOT);
        switch (lowerCase) {
            // Facebook and Huawei ID each accept two spellings; MapCloud accepts only "mc".
            case "facebook":
                return MapCloudLoginType.Facebook;
            case "fb":
                return MapCloudLoginType.Facebook;
            case "google":
                return MapCloudLoginType.Google;
            case "hwid":
                return MapCloudLoginType.HuaweiID;
            case "huaweiid":
                return MapCloudLoginType.HuaweiID;
            case "mc":
                return MapCloudLoginType.MapCloud;
            default:
                return MapCloudLoginType.None;
        }
    }
}
