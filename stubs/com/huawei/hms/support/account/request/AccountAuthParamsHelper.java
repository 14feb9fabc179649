// Stand-in for the HMS AccountAuthParamsHelper (not served): builds AccountAuthParams.
package com.huawei.hms.support.account.request;

import java.util.HashSet;
import java.util.Set;

public class AccountAuthParamsHelper {
    private final Set<String> scopes;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        this.scopes = new HashSet<>(params.scopes);
    }

    public AccountAuthParamsHelper setId() {
        scopes.add("openid");
        return this;
    }

    public AccountAuthParamsHelper setUid() {
        scopes.add("uid");
        return this;
    }

    public AccountAuthParamsHelper setEmail() {
        scopes.add("email");
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        scopes.add("profile");
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
