// Stand-in for the HMS AccountAuthService (not served). There is no HUAWEI ID sign-in screen
// here, so there is no sign-in intent.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hms.support.feature.service.AuthService;

public interface AccountAuthService extends AuthService {
    Intent getSignInIntent();
}
