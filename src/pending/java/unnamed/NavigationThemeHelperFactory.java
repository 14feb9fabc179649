/*
 * A static factory that passes its four dependencies to ComponentFactory8.createService36 and
 * returns the result; Dagger's checkNotNullFromProvides throws if that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class NavigationThemeHelperFactory implements Provider2<NavigationThemeHelper> {
    public static NavigationThemeHelper create(ResourceAccessor resourceAccessor, NavigationActions navigationActions, DayThemeSetting dayThemeSetting, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory8.createService36(resourceAccessor, navigationActions, dayThemeSetting, providerRegistry));
    }
}
