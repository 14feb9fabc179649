package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * The data of a unified link: its campaign.
 */
public class UnifiedLinkInfoData {

    @Field("campaignInfo")
    private CampaignInfoData campaignInfoData;

    public CampaignInfoData getCampaignInfoData() {
        return campaignInfoData;
    }
}
