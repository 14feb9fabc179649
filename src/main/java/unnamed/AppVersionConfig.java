/*
 * Reads the Google Play app version entry from Firebase Remote Config and supplies a fallback
 * default for it. DEFAULTS maps that one key to a JSON string, and DefaultsProvider hands out the
 * same map through the Defaults interface. getVersion returns whatever string Remote Config holds
 * for the key, without parsing it.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AppVersionConfig {
    /**
     * The default value is JSON text with version, build and a debug flag. Callers of getVersion
     * get this text raw and must parse it themselves.
     */
    public static final Map<String, Object> DEFAULTS = MapsKt.mapOf(TuplesKt.to("app_version_google_play", "{\"version\":\"9.9.9\", \"build\": \"999999\", \"debug_minutes_instead_of_days\":false}"));
    public static final DefaultsProvider DEFAULTS_PROVIDER = new DefaultsProvider((DefaultConstructorMarker) null);
    public final FirebaseRemoteConfig remoteConfig;

    public AppVersionConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "remoteConfig");
        this.remoteConfig = firebaseRemoteConfig;
    }

    public static final Map getDefaultValues() {
        return DEFAULTS;
    }

    public final String getVersion() {
        String string = this.remoteConfig.getString("app_version_google_play");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final class DefaultsProvider implements Defaults {
        public DefaultsProvider() {
        }

        @Override
        public Map<String, Object> getDefaults() {
            return AppVersionConfig.getDefaultValues();
        }

        /**
         * Takes a marker argument that is ignored and delegates to the no-argument constructor.
         */
        public DefaultsProvider(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
