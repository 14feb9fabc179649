// Stand-in for the HMS HuaweiIdAuthParamsHelper (not served): builds HuaweiIdAuthParams.
package com.huawei.hms.support.hwid.request;

import java.util.HashSet;
import java.util.Set;

public class HuaweiIdAuthParamsHelper {
    private final Set<String> scopes = new HashSet<>();

    public HuaweiIdAuthParamsHelper setId() {
        scopes.add("openid");
        return this;
    }

    public HuaweiIdAuthParamsHelper setUid() {
        scopes.add("uid");
        return this;
    }

    public HuaweiIdAuthParamsHelper setEmail() {
        scopes.add("email");
        return this;
    }

    public HuaweiIdAuthParams createParams() {
        return new HuaweiIdAuthParams(scopes);
    }
}
