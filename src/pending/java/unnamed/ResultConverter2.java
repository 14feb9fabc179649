/*
 * Provider that has Builder create the settings view model factory from the source, context,
 * settings and state, rejecting a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultConverter2 implements Provider2<SettingsViewModelFactory9> {
    public static SettingsViewModelFactory9 create(ServiceSource source, ServiceContext context, ServiceSettings settings, ServiceState state) {
        return Preconditions.checkNotNullFromProvides(Builder.createService50(source, context, settings, state));
    }
}
