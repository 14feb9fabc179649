// Stand-in for the HMS AccountAuthManager (not served). Nobody is signed in: there is no sign-in
// intent, a sign-in result is always "not signed in", and revoking has nothing to revoke.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Intent getSignInIntent() {
                return null;
            }

            @Override
            public Task<Void> cancelAuthorization() {
                return Tasks.fromResult(null);
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Tasks.fromException(new ApiException(new Status(2001, "HUAWEI ID not signed in")));
    }
}
