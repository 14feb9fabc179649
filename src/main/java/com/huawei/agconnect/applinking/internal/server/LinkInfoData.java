/*
 * Holds one link's description as a tree of data objects that BackendService turns into nested
 * JSON under the @Field names and fills back from an answer the same way. Most members are
 * setters; the social card and campaign also have getters, and getFinalDeepLink picks the deep
 * link to open.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * A link: its prefix, deep link and the data for each platform, preview and campaign.
 */
public class LinkInfoData {

    @Field("uriPrefix")
    private String uriPrefix;

    @Field("deepLink")
    private String deepLink;

    /**
     * Each platform object becomes a nested JSON object when set and is left out of the body when
     * null.
     */
    @Field("androidInfo")
    private AndroidInfoData androidInfoData;

    @Field("harmonyOSInfo")
    private HarmonyOSInfoData harmonyOSInfoData;

    @Field("iosInfo")
    private IOSInfoData iosInfoData;

    @Field("socialCardInfo")
    private SocialCardData socialCardData;

    @Field("campaignInfo")
    private CampaignInfoData campaignInfoData;

    @Field("customPreviewInfo")
    private CustomPreviewInfoData customPreviewInfoData;

    /**
     * Integer rather than int, so an unset value stays null and is left out of the body; an int
     * would always be sent, as 0 when unset.
     */
    @Field("previewType")
    private Integer previewType;

    @Field("landingPageType")
    private Integer landingPageType;

    public void setUriPrefix(String uriPrefix) {
        this.uriPrefix = uriPrefix;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setAndroidInfoData(AndroidInfoData androidInfoData) {
        this.androidInfoData = androidInfoData;
    }

    public void setHarmonyOSInfoData(HarmonyOSInfoData harmonyOSInfoData) {
        this.harmonyOSInfoData = harmonyOSInfoData;
    }

    public void setIosInfoData(IOSInfoData iosInfoData) {
        this.iosInfoData = iosInfoData;
    }

    public SocialCardData getSocialCardData() {
        return socialCardData;
    }

    public void setSocialCardData(SocialCardData socialCardData) {
        this.socialCardData = socialCardData;
    }

    public CampaignInfoData getCampaignInfoData() {
        return campaignInfoData;
    }

    public void setCampaignInfoData(CampaignInfoData campaignInfoData) {
        this.campaignInfoData = campaignInfoData;
    }

    public void setCustomPreviewInfoData(CustomPreviewInfoData customPreviewInfoData) {
        this.customPreviewInfoData = customPreviewInfoData;
    }

    public void setPreviewType(Integer previewType) {
        this.previewType = previewType;
    }

    public void setLandingPageType(Integer landingPageType) {
        this.landingPageType = landingPageType;
    }

    /**
     * The deep link the app opens: the Android one when the link has it, else the common one.
     */
    public String getFinalDeepLink() {
        // For example, Android deep link "a" with common "b" gives "a"; Android info present
        // without a deep link gives "b"; with neither set the result is null.
        if (androidInfoData != null && androidInfoData.getDeepLink() != null) {
            return androidInfoData.getDeepLink();
        }
        return deepLink;
    }
}
