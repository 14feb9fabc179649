package unnamed;

public final class ConfiguredDsl2Provider implements ObjectProvider<ConfiguredDsl2> {

    /**
     * Calls the factory on every invocation; nothing is cached here.
     */
    public static ConfiguredDsl2 get(LifecycleHost lifecycleHost, ConfigSource configSource, ThemeViewModel themeViewModel) {
        return Providers.of(ModelFactory7.create(lifecycleHost, configSource, themeViewModel));
    }
}
