/*
 * Holds the HarmonyOS target of a link: deep link, package and fallback address, sent under the
 * harmonyOS-prefixed keys.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * Where the link leads on HarmonyOS.
 */
public class HarmonyOSInfoData {

    /**
     * Setters only; any field left null is skipped when the body is built.
     */
    @Field("harmonyOSDeepLink")
    private String deepLink;

    @Field("harmonyOSPackageName")
    private String packageName;

    @Field("harmonyOSFallbackUrl")
    private String fallbackUrl;

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
