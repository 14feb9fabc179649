// Stand-in for HMS location's IRouterCallback (not served). The code only holds it.
package com.huawei.location.router.interfaces;

public interface IRouterCallback {
}
