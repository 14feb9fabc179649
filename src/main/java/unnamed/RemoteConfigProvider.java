package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;

public final class RemoteConfigProvider implements ObjectProvider<ManeuverReportingConfig> {
    /**
     * Builds the reporting config from the given remote config and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static ManeuverReportingConfig create(FirebaseRemoteConfig firebaseRemoteConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideManeuverReportingConfig(firebaseRemoteConfig));
    }
}
