/*
 * Holds the Android target of a link, sent and read under the android-prefixed keys its
 * annotations name.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * Where the link leads on Android.
 */
public class AndroidInfoData {

    @Field("androidDeepLink")
    private String deepLink;

    @Field("androidPackageName")
    private String packageName;

    /**
     * Integer rather than int, so an unset open type stays null and is left out of the JSON
     * instead of going as 0.
     */
    @Field("androidOpenType")
    private Integer openType;

    @Field("androidFallbackUrl")
    private String fallbackUrl;

    /**
     * A non-null value here takes precedence over the common deep link in
     * LinkInfoData.getFinalDeepLink.
     */
    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
