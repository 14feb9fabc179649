// Stand-in for AGConnect's BaseRequest (not served): the SDK name and version a backend request
// carries.
package com.huawei.agconnect.common.api;

public class BaseRequest {
    private String sdkServiceName;
    private String sdkVersion;

    public void setSdkServiceName(String sdkServiceName) {
        this.sdkServiceName = sdkServiceName;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
