/*
 * Provider that builds a CrossBordersOverburdenSetting through ComponentFactory5 from the
 * preference store and resource accessor, then checks it with ProvidedValues.requireNonNull.
 */
package unnamed;

public final class CrossBordersOverburdenSettingProvider implements ObjectProvider<CrossBordersOverburdenSetting> {
   public static CrossBordersOverburdenSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
      return ProvidedValues.requireNonNull(ComponentFactory5.createCrossBordersOverburdenSetting(preferenceStore, resourceAccessor));
   }
}
