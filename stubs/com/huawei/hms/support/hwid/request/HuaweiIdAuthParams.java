// Stand-in for the HMS HuaweiIdAuthParams (not served): what a HUAWEI ID authorization covers.
package com.huawei.hms.support.hwid.request;

import java.util.Set;

public class HuaweiIdAuthParams {
    final Set<String> scopes;

    HuaweiIdAuthParams(Set<String> scopes) {
        this.scopes = scopes;
    }
}
