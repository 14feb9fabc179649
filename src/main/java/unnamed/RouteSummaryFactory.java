/*
 * Provider factory for the settings observable, built from a preference store and a resource
 * accessor. A null result throws instead of being returned.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RouteSummaryFactory implements ObjectProvider<SettingsObservable> {
    public static SettingsObservable create(PreferenceStore4 preferenceStore4, ResourceAccessor ResourceAccessor) {
        // Delegates to ComponentFactory5.createSettingsObservable and returns the result through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSettingsObservable(preferenceStore4, ResourceAccessor));
    }
}
