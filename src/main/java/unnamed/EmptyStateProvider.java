/*
 * Supplies the navigation callback made by ComponentFactory5; Dagger's checkNotNullFromProvides
 * turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EmptyStateProvider implements ObjectProvider<NavigationCallback> {
    public static NavigationCallback provideEmptyState() {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createNavigationCallback());
    }
}
