// Stand-in for HMS location's activity-recognition ARCallback (not served). The code only holds it.
package com.huawei.location.base.activity.callback;

public interface ARCallback {
}
