/*
 * Holds the outcome of resolving a link and answers the ResolvedLinkData getters from it. Values
 * are collected in the nested Builder and copied into a new instance by build() through the static
 * setter helpers, which assign one field and return the assigned value. Campaign and social
 * getters unwrap their nested objects and return null when those objects were not set.
 */
package com.huawei.agconnect.applinking.internal;

import android.net.Uri;

import com.huawei.agconnect.applinking.ResolvedLinkData;
import com.huawei.agconnect.applinking.internal.server.CampaignInfoData;
import com.huawei.agconnect.applinking.internal.server.SocialCardData;

/**
 * Fields are written only through the static setters, which build() calls; the public no-argument
 * constructor leaves every field null or 0.
 */
class ResolvedLinkDataImpl extends ResolvedLinkData {
    private ResolvedLinkData.LinkType linkType;

    private String deepLinkUrl;

    private SocialCardData socialCardData;

    private CampaignInfoData campaignInfoData;

    /**
     * Zero unless set; the resolution paths fill it from the server click time, the V1 JSON or the
     * local clock.
     */
    private long clickTimestamp;

    /**
     * Set only by the click-id resolution path; every other result returns null from
     * getInstallSource.
     */
    private String installSource;

    @Override
    public String getCampaignMedium() {
        return campaignInfoData != null ? campaignInfoData.getMedium() : null;
    }

    @Override
    public String getCampaignName() {
        return campaignInfoData != null ? campaignInfoData.getName() : null;
    }

    @Override
    public String getCampaignSource() {
        // Campaign source is backed by the campaign channel.
        return campaignInfoData != null ? campaignInfoData.getChannel() : null;
    }

    @Override
    public long getClickTimestamp() {
        return clickTimestamp;
    }

    @Override
    public Uri getDeepLink() {
        // Parsed again on each call; a null URL gives null, while any non-null string is handed to
        // Uri.parse even without a scheme.
        return deepLinkUrl != null ? Uri.parse(deepLinkUrl) : null;
    }

    @Override
    public String getInstallSource() {
        return this.installSource;
    }

    @Override
    public ResolvedLinkData.LinkType getLinkType() {
        return linkType;
    }

    @Override
    public long getMinimumAppVersion() {
        // Always 0; no field holds a minimum version.
        return 0L;
    }

    @Override
    public String getSocialDescription() {
        return socialCardData != null ? socialCardData.getDescription() : null;
    }

    @Override
    public String getSocialImageUrl() {
        return socialCardData != null ? socialCardData.getImageUrl() : null;
    }

    @Override
    public String getSocialTitle() {
        return socialCardData != null ? socialCardData.getTitle() : null;
    }

    public static ResolvedLinkDataImpl.Builder builder() {
        return new ResolvedLinkDataImpl.Builder();
    }

    public ResolvedLinkDataImpl() {
    }

    /**
     * Each setter returns this for chaining; values never set reach the instance as null, or 0 for
     * clickTimestamp.
     */
    public static final class Builder {
        private ResolvedLinkData.LinkType linkType;

        private String deepLinkUrl;

        private SocialCardData socialCardData;

        private CampaignInfoData campaignInfoData;

        private long clickTimestamp;

        private String installSource;

        public Builder setClickTimestamp(long clickTimestamp) {
            this.clickTimestamp = clickTimestamp;
            return this;
        }

        public Builder setLinkType(ResolvedLinkData.LinkType linkType) {
            this.linkType = linkType;
            return this;
        }

        public ResolvedLinkDataImpl.Builder setCampaignInfoData(CampaignInfoData campaignInfoData) {
            this.campaignInfoData = campaignInfoData;
            return this;
        }

        public Builder setSocialCardData(SocialCardData socialCardData) {
            this.socialCardData = socialCardData;
            return this;
        }

        public ResolvedLinkDataImpl.Builder setDeepLinkUrl(String deepLinkUrl) {
            this.deepLinkUrl = deepLinkUrl;
            return this;
        }

        /**
         * Creates a new instance on each call and copies all six values, so one builder can
         * produce several results with the same data.
         */
        public ResolvedLinkDataImpl build() {
            ResolvedLinkDataImpl resolvedLinkData = new ResolvedLinkDataImpl();
            ResolvedLinkDataImpl.setLinkType(resolvedLinkData, linkType);
            ResolvedLinkDataImpl.setDeepLinkUrl(resolvedLinkData, deepLinkUrl);
            ResolvedLinkDataImpl.setSocialCardData(resolvedLinkData, socialCardData);
            ResolvedLinkDataImpl.setCampaignInfoData(resolvedLinkData, campaignInfoData);
            ResolvedLinkDataImpl.setClickTimestamp(resolvedLinkData, clickTimestamp);
            ResolvedLinkDataImpl.setInstallSource(resolvedLinkData, installSource);
            return resolvedLinkData;
        }

        public Builder setInstallSource(String installSource) {
            this.installSource = installSource;
            return this;
        }
    }

    /**
     * Each static setter assigns the field on the given instance and returns the value; a null
     * instance throws NullPointerException.
     */
    public static CampaignInfoData setCampaignInfoData(ResolvedLinkDataImpl instance, CampaignInfoData value) {
        ResolvedLinkDataImpl impl = instance;
        return impl.campaignInfoData = value;
    }

    public static ResolvedLinkData.LinkType setLinkType(ResolvedLinkDataImpl instance, ResolvedLinkData.LinkType value) {
        ResolvedLinkDataImpl impl = instance;
        return impl.linkType = value;
    }

    public static long setClickTimestamp(ResolvedLinkDataImpl instance, long value) {
        ResolvedLinkDataImpl impl = instance;
        return impl.clickTimestamp = value;
    }

    public static String setDeepLinkUrl(ResolvedLinkDataImpl instance, String value) {
        ResolvedLinkDataImpl impl = instance;
        return impl.deepLinkUrl = value;
    }

    public static SocialCardData setSocialCardData(ResolvedLinkDataImpl instance, SocialCardData value) {
        ResolvedLinkDataImpl impl = instance;
        return impl.socialCardData = value;
    }

    public static String setInstallSource(ResolvedLinkDataImpl instance, String value) {
        ResolvedLinkDataImpl impl = instance;
        return impl.installSource = value;
    }
}
