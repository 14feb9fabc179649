package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigProvider3 implements ObjectProvider<RemoteConfigResult> {

    /**
     * The FeatureFactory result is passed through Providers.checkNotNull before being returned.
     */
    public static RemoteConfigResult fromRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        return Providers.checkNotNull(FeatureFactory.createResult(remoteConfig));
    }
}
