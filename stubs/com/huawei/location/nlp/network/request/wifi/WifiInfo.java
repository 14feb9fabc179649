// Stand-in for HMS location's network-location WifiInfo (not served): one Wi-Fi scan result. No
// stand-in produces one.
package com.huawei.location.nlp.network.request.wifi;

public abstract class WifiInfo {
    public abstract long getTime();

    public abstract int getRssi();
}
