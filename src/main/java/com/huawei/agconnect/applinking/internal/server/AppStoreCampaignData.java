/*
 * Holds the four App Store campaign tokens of a link, nested under appStoreCampaign in
 * IOSInfoData's JSON.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * The App Store campaign tokens of a link.
 */
public class AppStoreCampaignData {

    /**
     * The JSON keys are the two-letter names mt, ct, pt and at, not the Java field names; with
     * setters only, the caller fills the object for sending.
     */
    @Field("mt")
    private String mediaType;

    @Field("ct")
    private String campaignToken;

    @Field("pt")
    private String providerToken;

    @Field("at")
    private String affiliateToken;

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setCampaignToken(String campaignToken) {
        this.campaignToken = campaignToken;
    }

    public void setProviderToken(String providerToken) {
        this.providerToken = providerToken;
    }

    public void setAffiliateToken(String affiliateToken) {
        this.affiliateToken = affiliateToken;
    }
}
