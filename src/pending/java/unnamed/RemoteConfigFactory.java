/*
 * Supplies an AppVersionConfig built by FeatureFactory from the given FirebaseRemoteConfig.
 * Dagger's Preconditions throws NullPointerException if that result is null.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements ObjectProvider<AppVersionConfig> {
    public static AppVersionConfig createUpdateRemoteConfig(FirebaseRemoteConfig create) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideUpdateRemoteConfig(create));
    }
}
