// Stand-in for HMS location's RouterResponse (not served). The code only passes it on.
package com.huawei.location.router;

public class RouterResponse {
}
