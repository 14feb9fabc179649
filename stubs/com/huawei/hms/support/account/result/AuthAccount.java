// Stand-in for the HMS AuthAccount (not served): a signed-in HUAWEI ID. No stand-in produces
// one: nobody is signed in.
package com.huawei.hms.support.account.result;

public abstract class AuthAccount {
    public abstract String getIdToken();

    public abstract String getUid();

    public abstract String getEmail();

    public abstract String getAvatarUriString();

    public abstract String getUnionId();

    public abstract String getDisplayName();

    public abstract String getGivenName();

    public abstract String getOpenId();
}
