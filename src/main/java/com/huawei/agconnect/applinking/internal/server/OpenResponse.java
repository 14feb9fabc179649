package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.https.annotation.Result;

/**
 * The server's answer to a link open: the link data and when the link was clicked.
 */
public class OpenResponse extends BaseResponse {

    @Result("linkInfo")
    private LinkInfoData linkInfoData;

    @Result("clickTime")
    private long clickTime;

    @Result("linkType")
    private String linkType;

    @Result("unifiedLinkInfo")
    private UnifiedLinkInfoData unifiedLinkInfo;

    public LinkInfoData getLinkInfoData() {
        return linkInfoData;
    }

    public long getClickTime() {
        return clickTime;
    }

    public String getLinkType() {
        return linkType;
    }

    public UnifiedLinkInfoData getUnifiedLinkInfo() {
        return unifiedLinkInfo;
    }
}
