package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Result;

/**
 * The server's answer to link creation: the short link and its test link.
 */
public class CreateLinkResponse extends BaseResponse {

    @Result("shortLink")
    private String shortLink;

    @Result("testLink")
    private String testLink;

    public String getShortLink() {
        return shortLink;
    }

    public String getTestLink() {
        return testLink;
    }
}
