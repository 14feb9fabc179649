package unnamed;

public final class DefaultDsl3Provider implements ObjectProvider<DefaultDsl3> {
    /**
     * Built by ViewModelFactories3, then returned through Providers.provide.
     */
    public static DefaultDsl3 create(jLg owner, NotificationBarSetting setting, ThemeViewModel themeViewModel) {
        return Providers.provide(ViewModelFactories3.createDefaultDsl3(owner, setting, themeViewModel));
    }
}
