package unnamed;

public final class NmpFactory2 implements ObjectProvider<QprProvider> {
    /**
     * Returns the provider built from the given setting, wrapped by Providers.of.
     */
    public static QprProvider create(FirstCommandSoundSetting setting) {
        return Providers.of(
                ComponentFactory5.createProvider(setting));
    }
}
