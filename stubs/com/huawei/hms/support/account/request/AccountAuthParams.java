// Stand-in for the HMS AccountAuthParams (not served): what a HUAWEI ID sign-in asks for.
package com.huawei.hms.support.account.request;

import java.util.Collections;
import java.util.Set;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(Collections.emptySet());

    final Set<String> scopes;

    AccountAuthParams(Set<String> scopes) {
        this.scopes = scopes;
    }
}
