/*
 * Holds the iOS target of a link, with two nested objects that BackendService writes as JSON
 * objects inside iosInfo.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * Where the link leads on iOS, with the iPad app and the App Store campaign.
 */
public class IOSInfoData {

    @Field("iosDeepLink")
    private String deepLink;

    @Field("iosBundleId")
    private String bundleId;

    @Field("iosFallbackUrl")
    private String fallbackUrl;

    /**
     * Sent under ipadInfo; a null iPad object is left out, and a set one goes through the same
     * recursive conversion.
     */
    @Field("ipadInfo")
    private IPadInfoData iPadInfoData;

    /**
     * Sent under appStoreCampaign, whose own keys are the two-letter token names.
     */
    @Field("appStoreCampaign")
    private AppStoreCampaignData appStoreCampaignData;

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public void setiPadInfoData(IPadInfoData iPadInfoData) {
        this.iPadInfoData = iPadInfoData;
    }

    public void setAppStoreCampaignData(AppStoreCampaignData appStoreCampaignData) {
        this.appStoreCampaignData = appStoreCampaignData;
    }
}
