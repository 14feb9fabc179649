package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigProvider4 implements Provider2<FirebaseRemoteConfig> {
    /**
     * Returns FeatureFactory's remote config instance after passing it through
     * Wrappers.requireNonNull.
     */
    public static FirebaseRemoteConfig provideRemoteConfig() {
        return Wrappers.requireNonNull(FeatureFactory.getFirebaseRemoteConfig());
    }
}
