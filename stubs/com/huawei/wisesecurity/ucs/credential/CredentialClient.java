// Stand-in for Huawei wisesecurity UCS's CredentialClient (not served). The code only holds it.
package com.huawei.wisesecurity.ucs.credential;

public class CredentialClient {
}
