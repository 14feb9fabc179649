// Stand-in for Huawei wisesecurity UCS's NetworkCapability (not served). The code only holds it.
package com.huawei.wisesecurity.ucs.credential.outer;

public interface NetworkCapability {
}
