/*
 * Creates a ConfiguredClient from a ClientConfig through AppHelper; Dagger's
 * checkNotNullFromProvides throws if the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ConfiguredClientProvider implements Provider2<ConfiguredClient> {
    public static ConfiguredClient createConfiguredClient(ClientConfig clientConfig) {

            return Preconditions.checkNotNullFromProvides(AppHelper.createConfiguredClient(clientConfig));
    }

}
