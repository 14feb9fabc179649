package unnamed;

import dagger.internal.Preconditions;

public final class KeepScreenOnSettingEntryFactory implements ObjectProvider<SettingEntry> {

    /**
     * Delegates to ComponentFactory5 for this setting and returns the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SettingEntry create(KeepScreenOnSetting keepScreenOnSetting) {
         return Preconditions.checkNotNullFromProvides(ComponentFactory5.providerOfKeepScreenOnSetting(keepScreenOnSetting));
    }
}
