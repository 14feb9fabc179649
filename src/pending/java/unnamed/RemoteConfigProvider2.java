package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;

/**
 * Provider that wraps the given FirebaseRemoteConfig through FeatureFactory, rejecting a null
 * result.
 */
public final class RemoteConfigProvider2 implements ObjectProvider<RemoteConfigWrapper> {
    public static RemoteConfigWrapper provide(FirebaseRemoteConfig firebaseRemoteConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRemoteConfigWrapper(firebaseRemoteConfig));
    }
}
