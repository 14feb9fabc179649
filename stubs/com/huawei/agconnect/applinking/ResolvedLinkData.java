// Stand-in for AGConnect App Linking's ResolvedLinkData (not served): what a resolved link says.
package com.huawei.agconnect.applinking;

import android.net.Uri;

public abstract class ResolvedLinkData {
    public enum LinkType {
        AppLinking,
        UnifiedLinking
    }

    public abstract LinkType getLinkType();

    public abstract Uri getDeepLink();

    public abstract long getClickTimestamp();

    public abstract long getMinimumAppVersion();

    public abstract String getInstallSource();

    public abstract String getCampaignName();

    public abstract String getCampaignMedium();

    public abstract String getCampaignSource();

    public abstract String getSocialTitle();

    public abstract String getSocialDescription();

    public abstract String getSocialImageUrl();
}
