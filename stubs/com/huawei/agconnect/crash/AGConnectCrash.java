// Stand-in for AGConnect Crash (not served). There is no AGConnect crash service here: breadcrumb
// lines go to the device log, and the user id is kept for the reports.
package com.huawei.agconnect.crash;

import android.util.Log;

public class AGConnectCrash {
    private static final AGConnectCrash instance = new AGConnectCrash();

    private String userId;

    public static AGConnectCrash getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.i("AGConnectCrash", userId == null ? message : userId + ": " + message);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
