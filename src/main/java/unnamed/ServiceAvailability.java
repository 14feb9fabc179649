/*
 * Answers whether Google Play services (GMS) and Huawei Mobile Services (HMS) are available, and
 * opens the app's store page. The outer static methods delegate to the Companion instance. It
 * queries GoogleApiAvailability or HuaweiApiAvailability and keeps the result codes in the outer
 * class's static fields. A code of 0 means available. The HMS code is kept once read, while the
 * GMS check uses lastCheckTime to decide when to query again.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ServiceAvailability {
    /**
     * getGmsCode writes only 0 here, after a successful check; it never stores other codes in this
     * field.
     */
    public static Integer gmsCode;
    /**
     * Milliseconds of the last unsuccessful GMS check; cleared to null after a success.
     */
    public static Long lastCheckTime;
    /**
     * HMS result code, stored on the first query whatever its value.
     */
    public static Integer hmsCode;
    /**
     * The only Companion the outer class creates; its monitor guards both cached lookups.
     */
    public static final Companion Companion = new Companion(null);
    public static final Logger4 logger = null;

    public static final boolean isHmsAvailable(Context context) {
        return Companion.isHmsAvailable(context);
    }

    public static final void setHmsCode(Integer hmsCode) {
        ServiceAvailability.hmsCode = hmsCode;
    }

    public static final Integer getHmsCode() {
        return hmsCode;
    }

    public static final Integer getGmsCode() {
        return gmsCode;
    }

    public static final Logger4 getLogger() {
        return logger;
    }

    public static final boolean isHmsAvailable() {
        return Companion.isHmsAvailable();
    }

    public static final void setGmsCode(Integer gmsCode) {
        ServiceAvailability.gmsCode = gmsCode;
    }

    public static final Long getLastCheckTime() {
        return lastCheckTime;
    }

    public static final void setLastCheckTime(Long lastCheckTime) {
        ServiceAvailability.lastCheckTime = lastCheckTime;
    }

    public static final void openStore(Context context, String appId) {
        Companion.openStore(context, appId);
    }

    public static final boolean isGmsAvailable() {
        return Companion.isGmsAvailable();
    }

    public static final void openStore(Context context) {
        Companion.openStore(context);
    }

    public static final boolean isGmsAvailable(Context context) {
        return Companion.isGmsAvailable(context);
    }

    public static final class Companion {
        /**
         * Forwards to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isHmsAvailable() {
            return isHmsAvailable(LibCore.getAppContext());
        }

        public final boolean isGmsAvailable(Context context) {
            // A null context returns false without querying GMS, logging only when a logger is
            // set.
            if (context == null) {
                Logger4 logger = ServiceAvailability.getLogger();
                if (logger != null) {
                    logger.info("isGmsAvailable: false due to null context");
                }
                return false;
            }
            return getGmsCode(context) == 0;
        }

        public final int getGmsCode(Context context) {
            // Double-checked: the unlocked test skips the lock on the common path, and the test is
            // repeated under the lock so two threads do not both query.
            if (ServiceAvailability.getGmsCode() == null || isGmsCacheExpired()) {
                synchronized (this) {
                    if (ServiceAvailability.getGmsCode() == null || ServiceAvailability.Companion.isGmsCacheExpired()) {
                        int googlePlayServicesAvailable = GoogleApiAvailability.getInstance()
                                .isGooglePlayServicesAvailable(context);
                        // Only a 0 result is cached, with lastCheckTime cleared. A non-zero result
                        // is returned uncached and stamps lastCheckTime with the current time.
                        if (googlePlayServicesAvailable != 0) {
                            ServiceAvailability.setLastCheckTime(System.currentTimeMillis());
                        } else {
                            ServiceAvailability.setGmsCode(googlePlayServicesAvailable);
                            ServiceAvailability.setLastCheckTime(null);
                        }
                        return googlePlayServicesAvailable;
                    }
                }
            }
            // Reached when a code is already stored and not expired, or when another thread stored
            // it while this one waited for the lock; checkNotNull throws if it is null.
            Integer code = ServiceAvailability.getGmsCode();
            Intrinsics.checkNotNull(code);
            return code;
        }

        public final int getHmsCode(Context context) {
            // Unlike GMS, any HMS result is cached, including failures, and nothing here expires
            // it; only setHmsCode can change it.
            if (ServiceAvailability.getHmsCode() == null) {
                synchronized (this) {
                    if (ServiceAvailability.getHmsCode() == null) {
                        ServiceAvailability.setHmsCode(HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context));
                    }
                }
            }
            Integer code = ServiceAvailability.getHmsCode();
            Intrinsics.checkNotNull(code);
            return code;
        }

        public final boolean isGmsCacheExpired() {
            long currentTimeMillis = System.currentTimeMillis();
            Long lastCheck = ServiceAvailability.getLastCheckTime();
            // A null lastCheckTime counts as 0, and the cache is expired once at least 5 minutes
            // (300000 ms) separate now from that time.
            return currentTimeMillis - (lastCheck != null ? lastCheck.longValue() : 0L) >= TimeUnit.MINUTES.toMillis(5L);
        }

        public final boolean isGmsAvailable() {
            return isGmsAvailable(LibCore.getAppContext());
        }

        public final boolean isHmsAvailable(Context context) {
            if (context == null) {
                Logger4 logger = ServiceAvailability.getLogger();
                if (logger != null) {
                    logger.info("isHmsAvailable: false due to null context");
                }
                return false;
            }
            return getHmsCode(context) == 0;
        }

        public final void openStore(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Tries the market: scheme for this app's own package first. When no activity handles
            // it, retries with the Play Store web URL; a failure of that second start is not
            // caught.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        }

        public final void openStore(Context context, String appId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(appId, "appId");
            // The market: attempt uses this app's package name, not appId; appId is used only in
            // the AppGallery fallback, appended after a literal 'C'.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://appgallery.cloud.huawei.com/marketshare/app/C" + appId)));
            }
        }

        public Companion() {
        }
    }
}
