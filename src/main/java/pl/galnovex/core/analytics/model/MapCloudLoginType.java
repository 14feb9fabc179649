/*
 * Enumerates the supported login methods, each paired with a short code string that getMethodName
 * returns unchanged.
 */
package pl.galnovex.core.analytics.model;

public enum MapCloudLoginType {
    MapCloud("mc"),
    Google("google"),
    Facebook("fb"),
    HuaweiID("HWID"),
    None("none");

    private final String methodName;

    MapCloudLoginType(String methodName) {
        this.methodName = methodName;
    }

    public final String getMethodName() {
        return methodName;
    }
}
