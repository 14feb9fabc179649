// Stand-in for the HMS HuaweiIdAuthManager (not served). Nobody is signed in, so revoking the
// authorization has nothing to revoke and succeeds.
package com.huawei.hms.support.hwid;

import android.content.Context;

import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.support.feature.service.AuthService;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;

public class HuaweiIdAuthManager {
    public static AuthService getService(Context context, HuaweiIdAuthParams params) {
        return () -> Tasks.fromResult(null);
    }
}
