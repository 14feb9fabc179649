package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigProvider implements ObjectProvider<ManeuverReportingConfig> {
    /**
     * Builds the reporting config from the given remote config and passes it through
     * Providers.wrap.
     */
    public static ManeuverReportingConfig create(FirebaseRemoteConfig firebaseRemoteConfig) {
        return Providers.wrap(FeatureFactory.createManeuverReportingConfig(firebaseRemoteConfig));
    }
}
