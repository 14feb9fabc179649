/*
 * Builds the query URLs for the login, report, restore, origin and log-start endpoints by joining
 * strings, all under the "/v1.0" path prefix. Dev mode, taken from LibCore, changes the path
 * segment for silent login and for restore. Option login can also read a pending login code from
 * LibCore. Only deviceName and hwManufacturer are URL-encoded; every other argument is appended as
 * given.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

public final class LicenseUrls {

    public final static String buildLoginUrl(String baseUrl, String guid, String appName,
                                             int appBuild, String appVersion, boolean VALID,
                                             String deviceName, boolean hwPromo30d, String hwManufacturer) {

        // If encoding throws, the stack trace is printed and the raw, unencoded value is used in
        // the URL.
        try {
            deviceName = URLEncoder.encode(deviceName, "UTF-8");
            hwManufacturer = URLEncoder.encode(hwManufacturer, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String silently = "silently";
        String method;
        // Selects the path segment "devsilently" in dev mode and "silently" otherwise.
        if (LibCore.getInstance().isDevMode()) {
            method = "dev" + silently;
        } else {
            method = silently;
        }

        // getVersionSuffix is empty, so with baseUrl "B", guid "g" and appName "a" this gives
        // "B/v1.0/login/silently/?guid=g&app=a".
        String retUrl = baseUrl + "/v" + "1.0" + getVersionSuffix() +
                String.format("/login/%s/?guid=", method) + guid + "&app=" + appName;

        retUrl += "&appbuild=" + appBuild + "&appversion=" + appVersion;

        retUrl += "&VALID=" + (VALID ? "1" : "0");
        retUrl += "&" + "model" + "=" + deviceName;
        // Concatenation writes the boolean as "true" or "false", whereas VALID above is written as
        // "1" or "0".
        retUrl += "&" + "huawei_promo_30d" + "=" + hwPromo30d;
        retUrl += "&" + "manufacturer" + "=" + hwManufacturer;

        return retUrl;
    }

    public static String buildLoginUrlWithOptions(String baseUrl, String guid, String appName,
                                                  int appBuild, String appVersion, boolean withCodeButton,
                                                  String ln, boolean code_button, boolean VALID,
                                                  Set<String> external, boolean hwPromoEternal,
                                                  boolean hwPromo30d) {
        // With external {"x","y"} this becomes "&external=x,y", in the set's iteration order; a
        // null or empty set adds nothing.
        String externalString = "";

        if (external != null && !external.isEmpty()) {
            externalString += "&external=";
            for (String item : external) {
                externalString += item + ",";
            }

            // Drops the comma that follows the last item.
            if (externalString.endsWith(",")) {
                externalString = externalString.substring(0, externalString.length() - 1);
            }
        }

        String retUrl = baseUrl + "/v" + "1.0" + getVersionSuffix() + "/login/?guid=" + guid +
                "&app=" + appName;
        retUrl += "&appbuild=" + appBuild + "&appversion=" + appVersion;
        retUrl += "&VALID=" + (withCodeButton ? "1" : "0");
        retUrl += "&ln=" + ln;
        // code_button is written only when it is false, and then as "&code_button=0".
        retUrl += code_button ? "" : "&code_button=0";
        retUrl += VALID ? "&VALID=1" : "&VALID=0";
        // Each promo flag is added only when it is true.
        retUrl += hwPromoEternal ? "&huawei_promo_eternal=true" : "";
        retUrl += hwPromo30d ? "&huawei_promo_30d=true" : "";

        // A login code, when the source has one, switches the request into code mode and passes
        // the code unencoded.
        if (LibCore.getInstance().getLoginCodeSource().hasCode()) {
            retUrl += "&mode=code&code=" + LibCore.getInstance().getLoginCodeSource().getCode();
        }
        // The external list, when present, always comes last in the query.
        retUrl += externalString;

        return retUrl;
    }

    public final static String buildReportUrl(String baseUrl, String guid, String appName) {
        return baseUrl + "/v" + "1.0" + "/" + "myLicense" + "/" + "report" + "/?guid=" + guid + "&app=" + appName;
    }

    public final static String buildRestoreUrl(String baseUrl, String guid, String appName) {
        // getDevSuffix makes the segment "devrestore" in dev mode and "restore" otherwise.
        return baseUrl + "/v" + "1.0" + "/" + "myLicense" + "/" + getDevSuffix() + "restore" + "/?guid=" + guid + "&app=" + appName;
    }

    public final static String buildOriginUrl(String baseUrl, String guid) {
        return baseUrl + "/v" + "1.0" + "/" + "license" + "/" + "origin" + "/?guid=" + guid;
    }

    public final static String buildLogStartUrl(String baseUrl, String guid, String appName) {
        return baseUrl + "/v" + "1.0" + "/" + "log" + "/" + "start" + "/?guid=" + guid + "&app=" + appName;
    }

    /**
     * Returns "dev" or an empty string, depending on LibCore's dev-mode flag.
     */
    public static String getDevSuffix() {
        return LibCore.getInstance().isDevMode() ? "dev" : "";
    }

    public static String getVersionSuffix() {
        return "";
    }
}
