package unnamed;

public final class NavigationProvider implements ObjectProvider<AxleLoadProvider>
{
    /**
     * Static entry point that wraps the created provider with Providers.of.
     */
    public static AxleLoadProvider provide(AxleLoadSettingsItem setting) {

        return Providers.of(ComponentFactory5.createAxleLoadProvider(setting));
    }
}
