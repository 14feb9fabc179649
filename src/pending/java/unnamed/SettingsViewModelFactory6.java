/*
 * Supplies the ProviderRegistry from the module's provides method; Dagger's check throws if that
 * method returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SettingsViewModelFactory6 implements ObjectProvider<ProviderRegistry> {
    public static ProviderRegistry newInstance() {
        return Preconditions.checkNotNullFromProvides(ProviderRegistryModule.provideProviderRegistry());
    }
}
