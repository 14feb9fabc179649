package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;

public final class RemoteConfigProvider3 implements ObjectProvider<RemoteConfigResult> {

    /**
     * The FeatureFactory result is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static RemoteConfigResult fromRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createResult(remoteConfig));
    }
}
