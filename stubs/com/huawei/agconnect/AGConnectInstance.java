// Stand-in for AGConnect's AGConnectInstance (not served). The code only passes it along.
package com.huawei.agconnect;

public abstract class AGConnectInstance {
}
