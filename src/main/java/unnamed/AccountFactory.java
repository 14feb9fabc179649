/*
 * Provides a new PlayLicenseBridge as the PlayNetworkWrapper, with dagger's Preconditions checking
 * that the result is not null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AccountFactory implements ObjectProvider<PlayNetworkWrapper> {
    public static PlayNetworkWrapper create() {
        return Preconditions.checkNotNullFromProvides(new PlayLicenseBridge());
    }
}
