package unnamed;

import dagger.internal.Preconditions;

public final class TruckPrivilegedSettingEntryFactory implements ObjectProvider<SettingEntry> {

    /**
     * Delegates to ComponentFactory5 for this setting and returns the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SettingEntry create(TruckPrivilegedSetting truckPrivilegedSetting) {
         return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfTruckPrivilegedSetting(truckPrivilegedSetting));
    }
}
