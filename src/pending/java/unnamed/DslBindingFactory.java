package unnamed;

public final class DslBindingFactory implements ObjectProvider<DslBinding> {
    /**
     * Each call delegates to SpeedExceededModelFactory and passes the result through Providers.of.
     */
    public static DslBinding create(LifecycleHost lifecycleOwner, SpeedExceededWarnItem warnItem, ThemeViewModel themeViewModel) {
        return Providers.of(SpeedExceededModelFactory.createDslBinding(lifecycleOwner, warnItem, themeViewModel));
    }
}
