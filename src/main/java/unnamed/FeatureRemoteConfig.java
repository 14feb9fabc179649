package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Features switched on from Firebase Remote Config. A key the fetched config does not hold reads
 * as false (the library's default), so a feature stays off until the config turns it on.
 */
public final class FeatureRemoteConfig {
    public final FirebaseRemoteConfig remoteConfig;

    public FeatureRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * The remotely driven map update (see FirebaseMapUpdateRemoteConfig) is on: AutoUpdateTask then
     * leaves out its own "map update recommended" message.
     */
    public boolean isMapUpdateEnabled() {
        return remoteConfig.getBoolean("mapUpdateEnabled");
    }
}
