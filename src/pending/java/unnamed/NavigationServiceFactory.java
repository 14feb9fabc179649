/*
 * Static provider methods each delegate to a module or factory method and pass its result through
 * Dagger's Preconditions.checkNotNullFromProvides, which throws NullPointerException when that
 * result is null. The two provide overloads are chosen by argument type.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.lifecycle.LifecycleOwner;

public final class NavigationServiceFactory implements Provider2<NavigationService>, ObjectProvider<BaseRequestTask> {
    public static NavigationService provide(ViewHolderFactory element) {
        // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideNavigationService(element));
    }

    public static NavigationService provide(RouteAfterCreatingPreference preference) {
        return Preconditions.checkNotNullFromProvides(NavigationModule.provideNavigationService(preference));
    }

    /**
     * Returns the BaseRequestTask that ComponentFactory8.createUseCase09 builds from the three
     * arguments.
     */
    public static BaseRequestTask provideNavigationService(
            LifecycleOwner lifecycleOwner, Handler2 handler, ThemeViewModel themeViewModel) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createUseCase09(lifecycleOwner, handler, themeViewModel));
    }
}
