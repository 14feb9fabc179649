package unnamed;

public final class SnapshotResolver implements ObjectProvider<SnapshotProvider> {
   /**
    * Builds the snapshot provider from the preferences and passes it through Providers.wrap.
    */
   public static SnapshotProvider resolve(ToolbarSettingPreference sharedPreferences) {
      return Providers.wrap(ComponentFactory5.createSnapshotProvider(sharedPreferences));
   }
}
