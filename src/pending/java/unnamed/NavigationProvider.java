package unnamed;

import dagger.internal.Preconditions;

public final class NavigationProvider implements ObjectProvider<AxleLoadProvider>
{
    /**
     * Static entry point that wraps the created provider with Preconditions.checkNotNullFromProvides.
     */
    public static AxleLoadProvider provide(AxleLoadSettingsItem setting) {

        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createAxleLoadProvider(setting));
    }
}
