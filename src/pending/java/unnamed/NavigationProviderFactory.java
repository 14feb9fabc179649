/*
 * Supplies the MessagesAlerts presenter from NavigationModule, passed through
 * ProvisionChecks.provide.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class NavigationProviderFactory implements ObjectProvider<MessagesAlerts> {

    public static MessagesAlerts create(LifecycleOwner lifecycleOwner, SoundNavigationCommandsViewModel commandsViewModel, ThemeViewModel themeViewModel) {
            return ProvisionChecks.provide(NavigationModule.providePresenter(lifecycleOwner, commandsViewModel, themeViewModel));
    }
}
