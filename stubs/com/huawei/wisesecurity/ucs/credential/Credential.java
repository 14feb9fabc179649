// Stand-in for Huawei wisesecurity UCS's Credential (not served). The code only passes it on.
package com.huawei.wisesecurity.ucs.credential;

public class Credential {
}
