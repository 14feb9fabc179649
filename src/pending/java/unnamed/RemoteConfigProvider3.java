/*
 * Dagger-style provider that builds OnlineSearchRulesRemoteConfig from a FirebaseRemoteConfig.
 * checkNotNullFromProvides throws when the factory returns null.
 */
package unnamed;

import pl.galnovex.common.configuration.remote.data.OnlineSearchRulesRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;

public final class RemoteConfigProvider3 implements ObjectProvider<OnlineSearchRulesRemoteConfig> {

    /**
     * The FeatureFactory result is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static OnlineSearchRulesRemoteConfig fromRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createResult(remoteConfig));
    }
}
