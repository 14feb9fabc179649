// Stand-in for org.matomo.sdk.Matomo of the Matomo (Piwik) Android SDK, which no registry here
// serves: the per-application entry point the trackers are built on. Holds the application context.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {
    private static Matomo sInstance;

    private final Context mContext;

    private Matomo(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Matomo getInstance(Context context) {
        if (sInstance == null) sInstance = new Matomo(context);
        return sInstance;
    }
}
