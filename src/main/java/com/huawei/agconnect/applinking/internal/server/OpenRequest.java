/*
 * Describes the report sent when the app is opened through a link. The constructor stores either
 * the first-open or the repeat-open endpoint in the public url field. The click id and the short
 * or long link are sent as fields, and the first-open source is sent as a header.
 */
package com.huawei.agconnect.applinking.internal.server;

import com.huawei.agconnect.common.api.BaseRequest;
import com.huawei.agconnect.https.annotation.Field;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;

public class OpenRequest extends BaseRequest {

    private static final String FIRST_OPEN_URL = "http://localhost"
        + "/agc/apigw/dlm/dlm-service/v2/usage/first-open-link";

    private static final String REPEAT_OPEN_URL = "http://localhost"
        + "/agc/apigw/dlm/dlm-service/v2/usage/repeat-open-link";

    @Url
    public String url;

    @Field("clickId")
    private String clickId;

    @Field("shortOrLongUrl")
    private String shortOrLongUrl;

    /**
     * Sent as a header rather than as a body field; it has a setter but no getter.
     */
    @Header("firstOpenSource")
    private String firstOpenSource;

    public OpenRequest(boolean isFirst) {
        super();
        this.url = isFirst ? FIRST_OPEN_URL : REPEAT_OPEN_URL;
        setSdkServiceName("agconnect-applinking");
        setSdkVersion("1.9.3.302");
    }

    public String getClickId() {
        return clickId;
    }

    public String getShortOrLongUrl() {
        return shortOrLongUrl;
    }

    /**
     * The mode is derived from url, so assigning url any value other than the first-open endpoint
     * makes this return false.
     */
    public boolean isFirst() {
        return FIRST_OPEN_URL.equals(url);
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setFirstOpenSource(String firstOpenSource) {
        this.firstOpenSource = firstOpenSource;
    }

    public void setShortOrLongUrl(String shortOrLongUrl) {
        this.shortOrLongUrl = shortOrLongUrl;
    }
}
