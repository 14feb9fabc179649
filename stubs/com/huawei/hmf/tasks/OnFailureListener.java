// Stand-in for com.huawei.hmf.tasks.OnFailureListener (Huawei task API, not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
