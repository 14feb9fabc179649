package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;

public final class RemoteConfigProvider4 implements Provider2<FirebaseRemoteConfig> {
    /**
     * Returns FeatureFactory's remote config instance after passing it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FirebaseRemoteConfig provideRemoteConfig() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.getFirebaseRemoteConfig());
    }
}
