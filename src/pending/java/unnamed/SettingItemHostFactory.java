/*
 * Builds a SettingItemHost from preferences and resources through SettingItemModule, then passes
 * it through EValue.of.
 */
package unnamed;

public final class SettingItemHostFactory implements ObjectProvider<SettingItemHost> {
   public static SettingItemHost create(PreferenceStorage preferenceStorage, ResourceAccessor resourceAccessor) {
      return EValue.of(SettingItemModule.createSettingItemHost(preferenceStorage, resourceAccessor));
   }
}
