/*
 * Holds a link's campaign name, medium and channel; it is sent inside LinkInfoData and read back
 * from an open answer through LinkInfoData or UnifiedLinkInfoData, which is why it has getters as
 * well as setters.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Field;

/**
 * The campaign a link belongs to.
 */
public class CampaignInfoData {

    @Field("name")
    private String name;

    @Field("medium")
    private String medium;

    @Field("channel")
    private String channel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
