/*
 * Interface exposing a primary and a secondary component, with a static factory that builds a
 * ModuleInstance through ModuleBuilder.
 */
package unnamed;

import dagger.internal.Preconditions;

public interface ModuleProvider {
    PrimaryComponent getPrimary();

    PlanIterator getSecondary();

    /**
     * Static factory. ModuleBuilder's result passes through Preconditions.checkNotNullFromProvides.
     */
    public static ModuleInstance create(ResourceAccessor resourceProvider, AppSchedulers schedulers, ApplicationContext applicationContext, TruckSettingPreference options) {
        return Preconditions.checkNotNullFromProvides(ModuleBuilder.build(resourceProvider, schedulers, applicationContext, options));
    }
}
