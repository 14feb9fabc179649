// Stand-in for the HMS NetworkKit (not served): only its callback type is used.
package com.huawei.hms.network;

public abstract class NetworkKit {
    public abstract static class Callback {
    }
}
