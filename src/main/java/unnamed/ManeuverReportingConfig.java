/*
 * Reads one remote-config flag, whether extended maneuver reporting is on, from the
 * FirebaseRemoteConfig passed in. DEFAULTS pairs that same key with false, and the Companion
 * exposes that map through the Defaults interface, so the flag and its default sit side by side.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ManeuverReportingConfig {
    public static final Companion Companion = new Companion(null);
    public static final Map<String, Object> DEFAULTS;
    public final FirebaseRemoteConfig remoteConfig;

    static {
        Map<String, Object> mapOf;
        mapOf = MapsKt.mapOf(TuplesKt.to("maneuver_reporting_extended", Boolean.FALSE));
        DEFAULTS = mapOf;
    }

    public ManeuverReportingConfig(FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.remoteConfig = remoteConfig;
    }

    public static final Map getDefaultsMap() {
        return DEFAULTS;
    }

    public final boolean isManeuverReportingExtended() {
        // The value comes from the remote config's fetched and activated values, so DEFAULTS only
        // affects it if that map was registered with the same instance.
        return this.remoteConfig.getBoolean("maneuver_reporting_extended");
    }

    public static final class Companion implements Defaults {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public Map<String, Object> getDefaults() {
            Map defaults;
            defaults = ManeuverReportingConfig.getDefaultsMap();
            return defaults;
        }

        public Companion() {
        }
    }
}
