/*
 * Holds the iPad bundle id and fallback address, nested as ipadInfo inside IOSInfoData's JSON,
 * with null fields left out.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * Where the link leads on an iPad.
 */
public class IPadInfoData {

    @Field("ipadBundleId")
    private String bundleId;

    @Field("ipadFallbackUrl")
    private String fallbackUrl;

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
