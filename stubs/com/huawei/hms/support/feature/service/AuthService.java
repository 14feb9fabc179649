// Stand-in for the HMS AuthService (not served): revokes the app's HUAWEI ID authorization.
package com.huawei.hms.support.feature.service;

import com.huawei.hmf.tasks.Task;

public interface AuthService {
    Task<Void> cancelAuthorization();
}
