/*
 * Stateless provider factory for StartupViewModel. Its single static create builds the model from
 * resources, two activity-creator objects, the device type and preferences, and throws
 * NullPointerException if ComponentFactory5 returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory11 implements ObjectProvider<StartupViewModel> {
    /**
     * Forwards all five dependencies, in this order, to ComponentFactory5.createStartupViewModel
     * and returns the result through Preconditions.checkNotNullFromProvides.
     */
    public static StartupViewModel create(ResourceAccessor context, ReadyState showStartupActivityCreator, ValueProvider3 showActivityCreator, DeviceTypeSource deviceType, PreferenceStore4 preferenceStore) {
        return Preconditions.checkNotNullFromProvides(
                ComponentFactory5.createStartupViewModel(context,
                        showStartupActivityCreator,
                        showActivityCreator,
                        deviceType, preferenceStore
                )
        );
    }
}
