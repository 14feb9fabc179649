/*
 * Decides whether the device is a scanner device by trying three checks in order: a launch intent
 * for a fixed package name, package info for the same package, and then the manufacturer string.
 * The first positive check wins and the later ones are skipped.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ZebraScanner {
    public static final Companion companion;
    public static final Logger logger;

    public final boolean isZebraManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.info("Zebra check manufacturer: " + manufacturer);
        }
        // Case-insensitive match against two names. Calling equalsIgnoreCase on the literals means
        // a null manufacturer yields false instead of throwing.
        return "Zebra Technologies".equalsIgnoreCase(manufacturer) || "Symbol".equalsIgnoreCase(manufacturer);
    }

    public final boolean isZebraScanner() {
        if (isDataWedgeLaunchIntent()) {
            return true;
        }
        if (isDataWedgeByPackageInfo()) {
            return true;
        }
        if (isZebraManufacturer()) {
            return true;
        }
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.info("Zebra scanner not found");
        }
        return false;
    }

    public final boolean isDataWedgeByPackageInfo() {
        PackageManager packageManager = LibCore.getAppContext().getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES. Only the package's existence matters: the
            // returned info is discarded, and NameNotFoundException yields false.
            packageManager.getPackageInfo("com.symbol.datawedge", 1);
            Logger logger2 = logger;
            if (logger2 == null) {
                return true;
            }
            logger2.info("Zebra isDataWedgeByPackageInfo");
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public final boolean isDataWedgeLaunchIntent() {
        // Null when the package is absent or has no launcher activity, so such a package fails
        // here but can still pass the package-info check. On Android 11 and later, both lookups
        // also need the package to be visible to this app.
        Intent launchIntentForPackage = LibCore.getAppContext().getPackageManager().getLaunchIntentForPackage("com.symbol.datawedge");
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.info("Zebra isDataWedgeCheckLaunchIntent " + (launchIntentForPackage != null));
        }
        return launchIntentForPackage != null;
    }

    static {
        Companion companion2 = new Companion((DefaultConstructorMarker) null);
        companion = companion2;
        logger = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
