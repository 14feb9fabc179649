package com.huawei.agconnect.applinking.internal.report;

import com.huawei.agconnect.applinking.internal.server.OpenRequest;
import com.huawei.agconnect.applinking.internal.server.OpenResponse;
import com.huawei.agconnect.common.api.Logger;

/**
 * Reports a link open as an analytics event. HUAWEI Analytics is not in this build, so the event
 * goes to the log.
 */
public class HAEventReport {

    public void report(OpenRequest request, OpenResponse response) {
        Logger.i("AppLinkingSDK", "event " + (request.isFirst() ? "first_open" : "re_open")
            + " clickId=" + request.getClickId() + " url=" + request.getShortOrLongUrl()
            + " linkType=" + response.getLinkType() + " ret=" + response.getRetCode());
    }
}
