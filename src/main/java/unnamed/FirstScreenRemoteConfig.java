package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote config flag: offer the subscription on the first screen (UserDataChannel).
 */
public final class FirstScreenRemoteConfig {
    public final FirebaseRemoteConfig remoteConfig;

    public FirstScreenRemoteConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public boolean useSubscriptionOnFirstScreenRule() {
        return remoteConfig.getBoolean("use_subscription_on_first_screen");
    }
}
