package unnamed;

public final class TruckPrivilegedSettingEntryFactory implements ObjectProvider<SettingEntry> {

    /**
     * Delegates to ComponentFactory5 for this setting and returns the result through
     * Providers.wrap.
     */
    public static SettingEntry create(TruckPrivilegedSetting truckPrivilegedSetting) {
         return Providers.wrap(ComponentFactory5.providerOfTruckPrivilegedSetting(truckPrivilegedSetting));
    }
}
