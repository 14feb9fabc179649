// Stand-in for org.matomo.sdk.Matomo of the Matomo (Piwik) Android SDK, which no registry here
// serves: the per-application entry point the trackers are built on.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo sInstance;

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) sInstance = new Matomo();
        return sInstance;
    }
}
