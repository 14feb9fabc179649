package unnamed;

public final class KeepScreenOnSettingEntryFactory implements ObjectProvider<SettingEntry> {

    /**
     * Delegates to ComponentFactory5 for this setting and returns the result through
     * Providers.wrap.
     */
    public static SettingEntry create(KeepScreenOnSetting keepScreenOnSetting) {
         return Providers.wrap(ComponentFactory5.providerOfKeepScreenOnSetting(keepScreenOnSetting));
    }
}
