package com.huawei.agconnect.applinking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.huawei.agconnect.applinking.internal.AGConnectAppLinkingAndroidImpl;

import pl.galnovex.common.AppBase;
import unnamed.ProductTask;

/**
 * App Linking: resolves the link that opened the app, or that was left for it before install.
 */
public abstract class AGConnectAppLinking {
    private static AGConnectAppLinking instance;

    /**
     * One service for the application. No AGConnect instance is configured in this build, so its
     * requests go out without one.
     */
    public static synchronized AGConnectAppLinking getInstance() {
        if (instance == null) {
            instance = new AGConnectAppLinkingAndroidImpl(AppBase.getAppCtx(), null);
        }
        return instance;
    }

    public abstract ProductTask<ResolvedLinkData> getAppLinking(Activity activity);

    public abstract ProductTask<ResolvedLinkData> getAppLinking(Activity activity, Intent intent);

    public abstract ProductTask<ResolvedLinkData> getAppLinking(Activity activity, Uri deepLink);

    public abstract void setCustomReferrer(ReferrerProvider referrerProvider);
}
