/*
 * Provider that builds a ShowDirMarksSetting through ComponentFactory5 and checks it with
 * ProvidedValues.requireNonNull.
 */
package unnamed;

public final class ShowDirMarksSettingProvider implements ObjectProvider<ShowDirMarksSetting> {
   public static ShowDirMarksSetting create(PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor) {
      return ProvidedValues.requireNonNull(ComponentFactory5.createShowDirMarksSetting(preferenceStore, resourceAccessor));
   }
}
