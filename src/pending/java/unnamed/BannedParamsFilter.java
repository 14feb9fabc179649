/*
 * Call initialize once app settings are available. It loads the banned key set from the settings'
 * feature array and enables filtering only if that set is non-empty. filterBannedParams then
 * strips those keys from each Bundle passed to it, and does nothing until filtering is enabled.
 */
package unnamed;

import android.os.Bundle;

import java.util.HashSet;

import org.json.JSONArray;

/**
 * Removes banned parameter keys from a Bundle and records the removed keys
 * as a JSON array string under "_bannedParams".
 * All operations are guarded by CrashGuard.
 */
public final class BannedParamsFilter {
    /**
     * Stays false while the banned set is empty, so a later initialize call runs the fetch again.
     */
    public static boolean isEnabled = false;
    public static final BannedParamsFilter INSTANCE = new BannedParamsFilter();
    public static HashSet<String> bannedParams = new HashSet<String>();

    public static final void filterBannedParams(Bundle parameters) {
        if (!CrashGuard.isGuarded(BannedParamsFilter.class)) {
            try {
                // Example: with the banned set {a, b} and a Bundle holding a and c, only c
                // remains, plus _bannedParams holding ["a"]. Keys follow the HashSet's iteration
                // order.
                if (isEnabled && parameters != null) {
                    JSONArray removedParamsJson = new JSONArray();
                    java.util.Iterator<String> keys = bannedParams.iterator();

                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (parameters.containsKey(key)) {
                            parameters.remove(key);
                            removedParamsJson.put(key);
                        }
                    }

                    // Nothing is added when no banned key was present.
                    if (removedParamsJson.length() > 0) {
                        parameters.putString("_bannedParams", removedParamsJson.toString());
                    }
                }
            } catch (Throwable e) {
                CrashGuard.report(e, BannedParamsFilter.class);
                return;
            }
        }
    }

    public static final void initialize() {
        if (!CrashGuard.isGuarded(BannedParamsFilter.class) && !isEnabled) {
            try {
                INSTANCE.fetchBannedParams();
                isEnabled = !bannedParams.isEmpty();
                return;
            } catch (Throwable e) {
                CrashGuard.report(e, BannedParamsFilter.class);
                return;
            }
        }
    }

    public final void fetchBannedParams() {
        if (!CrashGuard.isGuarded(this)) {
            try {
                AppSettings settings = AppSettingsStore.getAppSettings(com.facebook.FacebookSdk.getApplicationId(), false);
                if (settings != null) {
                    // When settings are null, the previous set is kept.
                    bannedParams = parseBannedParams(settings.getNuxFeatures());
                    return;
                }
                return;
            } catch (Throwable e) {
                CrashGuard.report(e, this);
                return;
            }
        }
    }

    public final HashSet<String> parseBannedParams(JSONArray feature) {
        if (CrashGuard.isGuarded(this)) {
            return null;
        } else {
            try {
                HashSet<String> params;
                try {
                    // A null result or a parse exception yields an empty set, which keeps
                    // filtering disabled.
                    params = LocaleUtil.parseStringSet(feature);
                    if (params == null) {
                        params = new HashSet<String>();
                    }
                } catch (Exception e) {
                    params = new HashSet<String>();
                }

                return params;
            } catch (Throwable e) {
                CrashGuard.report(e, this);
                return null;
            }
        }
    }
}
