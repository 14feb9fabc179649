/*
 * Holds the Android and iOS preview page addresses of a link, sent under customPreviewInfo when
 * set.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * The custom preview pages of a link.
 */
public class CustomPreviewInfoData {

    /**
     * A null address is left out of the JSON body.
     */
    @Field("androidPreviewUrl")
    private String androidPreviewUrl;

    @Field("iosPreviewUrl")
    private String iosPreviewUrl;

    public void setAndroidPreviewUrl(String androidPreviewUrl) {
        this.androidPreviewUrl = androidPreviewUrl;
    }

    public void setIosPreviewUrl(String iosPreviewUrl) {
        this.iosPreviewUrl = iosPreviewUrl;
    }
}
