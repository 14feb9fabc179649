/*
 * Keeps app flags, counters and choices in the preference store given to the constructor. Reads go
 * through getPreferences or getDefaultPreferences and writes through putValue or remove. Most
 * entries pair a reader, which falls back to a default when the key is absent, with a writer. The
 * counter methods read the current value, add or subtract one, and write it back. Two further
 * values, an analytics route and a dirty flag, live only in memory: this class does not write them
 * to the store, so each new instance starts with them reset.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pl.galnovex.core.analytics.model.MapCloudLoginType;

public final class AppSettingsStore2 {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts with empty strings, zero numbers and false until setAnalyticsRoute replaces it; it is
     * held only in this object.
     */
    public AnalyticsRoute analyticsRoute = new AnalyticsRoute("", "", "", 0, 0L, 0L, "", false);
    /**
     * In-memory flag that starts false; it is not kept across instances because nothing here
     * stores it.
     */
    public boolean dirty;
    public final PreferenceStore4 prefs;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AppSettingsStore2(PreferenceStore4 sharedPrefSynchronizedWrapper) {
        Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
        this.prefs = sharedPrefSynchronizedWrapper;
    }

    public final boolean isTrialUpdated() {
        return this.prefs.getPreferences().getBoolean("keyTrialWasUpdated", false);
    }

    public final void markTrialUpdated() {
        // Writes only while the flag is still false, so every call after the first skips the store
        // write.
        if (!isTrialUpdated()) {
            this.prefs.putValue("keyTrialWasUpdated", Boolean.TRUE);
        }
    }

    public final boolean isCarTypeUpdated() {
        return this.prefs.getPreferences().getBoolean("keyCarTypeWasUpdated", false);
    }

    public final void markCarTypeUpdated() {
        // Same write-once pattern as markTrialUpdated: no write once the flag is already true.
        if (!isCarTypeUpdated()) {
            this.prefs.putValue("keyCarTypeWasUpdated", Boolean.TRUE);
        }
    }

    /**
     * True only when the stored text equals the argument exactly; with nothing stored the store
     * default is used, so any non-empty argument returns false.
     */
    public final boolean isLicenseType(String licenseType) {
        Intrinsics.checkNotNullParameter(licenseType, "licenseType");
        // case-sensitive comparison with the stored license type
        return StringsKt.equals(this.prefs.getPreferences().getString("keyLicenseTypeWasUpdated", ""), licenseType, false);
    }

    public final void saveLicenseType(String licenseType) {
        Intrinsics.checkNotNullParameter(licenseType, "licenseType");
        this.prefs.putValue("keyLicenseTypeWasUpdated", licenseType);
    }

    public final int getFloatingButtonTouchCount() {
        return this.prefs.getPreferences().getInt("keyFloatingButtonTouchCounter", 0);
    }

    public final String getFloatingButtonFirstTouchDate() {
        String string = this.prefs.getPreferences().getString("keyFloatingButtonFirstTouchDate", "");
        // The store may hand back null; mapping it to an empty string lets
        // recordFloatingButtonTouch test length without a null check.
        if (string == null) {
            return "";
        }
        return string;
    }

    public final void recordFloatingButtonTouch() {
        // An absent counter reads as 0, so the first touch stores 1.
        int floatingButtonTouchCount = getFloatingButtonTouchCount() + 1;
        this.prefs.putValue("keyFloatingButtonTouchCounter", floatingButtonTouchCount);
        // The date is written only while none is stored, so later touches keep the day of the
        // first one; the English locale keeps the year-month-day digits independent of the device
        // locale.
        if (getFloatingButtonFirstTouchDate().length() == 0) {
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            this.prefs.putValue("keyFloatingButtonFirstTouchDate", format);
        }
    }

    public final boolean isFirstTimeStartReported() {
        return this.prefs.getPreferences().getBoolean("keyReportedFirstTimeStart", false);
    }

    public final void markFirstTimeStartReported() {
        // Unlike the other mark methods, this writes even when the flag is already set.
        this.prefs.putValue("keyReportedFirstTimeStart", Boolean.TRUE);
    }

    public final int getAppsRunCount() {
        return this.prefs.getPreferences().getInt("keyAppsRun", 0);
    }

    public final void incrementAppsRun() {
        // Read, add one, write back; an absent key reads as 0, so the first run stores 1.
        int appsRunCount = getAppsRunCount() + 1;
        this.prefs.putValue("keyAppsRun", appsRunCount);
    }

    public final void saveLastLoginMethod(MapCloudLoginType mapCloudLoginType) {
        Intrinsics.checkNotNullParameter(mapCloudLoginType, "mapCloudLoginType");
        // Stores the login type's method name, not the enum value; getLastLoginMethod returns that
        // text, or None's method name when nothing is stored.
        this.prefs.putValue("keyLastLoginMethodToMapCloud", mapCloudLoginType.getMethodName());
    }

    public final String getLastLoginMethod() {
        return this.prefs.getPreferences().getString("keyLastLoginMethodToMapCloud", MapCloudLoginType.None.getMethodName());
    }

    public final int getSkipLoginCount() {
        // Reads from getDefaultPreferences, whereas the other getters here use getPreferences.
        return this.prefs.getDefaultPreferences().getInt("keySkipLoginToMc", 0);
    }

    public final void decrementSkipLoginCounter() {
        // There is no lower bound: from an absent key (read as 0) the first call stores -1, the
        // next -2.
        int skipLoginCount = getSkipLoginCount() - 1;
        this.prefs.putValue("keySkipLoginToMc", skipLoginCount);
    }

    public final void clearSkipLoginCount() {
        // After removal getSkipLoginCount falls back to 0.
        this.prefs.remove("keySkipLoginToMc");
    }

    public final void setAnalyticsRoute(AnalyticsRoute analyticsRoute) {
        Intrinsics.checkNotNullParameter(analyticsRoute, "analyticsRoute");
        this.analyticsRoute = analyticsRoute;
    }

    public final void markDirty() {
        this.dirty = true;
    }

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void clearDirty() {
        this.dirty = false;
    }

    /** Whether the search window shows its zoom control; on until the preference is stored off. */
    public final boolean isZoomEnabled() {
        return this.prefs.getPreferences().getBoolean("keySearchZoomEnabled", true);
    }

    /**
     * Whether the online search was last left in voice mode: the search presenter stores text mode
     * under this key, and nothing stored means text.
     */
    public final boolean isVoiceInput() {
        return !this.prefs.getPreferences().getBoolean("onlineSearchWindowInitialSearchModeText", true);
    }

    /** Whether the search window starts voice search by itself when it opens without a query. */
    public final boolean isAutoStartEnabled() {
        return this.prefs.getPreferences().getBoolean("keySearchVoiceAutoStart", false);
    }
}
