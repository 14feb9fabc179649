/*
 * Dagger-style provider that builds a WarningsViewModel from the auto nightly update preference
 * and rejects a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class WarningsViewModelFactory implements ObjectProvider<WarningsViewModel> {
    public static WarningsViewModel provide(AutoNightlyUpdatePreference autoNightlyUpdatePreference) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createWarningsViewModel(autoNightlyUpdatePreference));
    }
}
