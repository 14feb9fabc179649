/*
 * Carries the parameters of a link-creation call: the @Field annotations name each value as
 * longUrl, expireTime, suffixLength and linkInfo, and @Url marks the endpoint constant.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Url;

/**
 * Request for link creation.
 */
public class CreateLinkRequest extends BaseRequest {

    @Url
    public static final String URL = "http://localhost"
        + "/agc/apigw/dlm/dlm-service/v2/usage/links";

    @Field("longUrl")
    private String longUrl;

    /**
     * A boxed Long, so it stays null when no expiry is set.
     */
    @Field("expireTime")
    private Long expireTime;

    @Field("suffixLength")
    private String suffixLength;

    @Field("linkInfo")
    private LinkInfoData linkInfoData;

    /**
     * The constructor sets the SDK service name and version through BaseRequest setters, so every
     * instance carries them before any field is filled in.
     */
    public CreateLinkRequest() {
        super();
        setSdkServiceName("agconnect-applinking");
        setSdkVersion("1.9.3.302");
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public LinkInfoData getLinkInfoData() {
        return linkInfoData;
    }

    public String getLongUrl() {
        return longUrl;
    }

    public String getSuffixLength() {
        return suffixLength;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setLinkInfoData(LinkInfoData linkInfoData) {
        this.linkInfoData = linkInfoData;
    }

    public void setLongUrl(String longUrl) {
        this.longUrl = longUrl;
    }

    public void setSuffixLength(String suffixLength) {
        this.suffixLength = suffixLength;
    }
}
