package unnamed;

import dagger.internal.Preconditions;

public final class SnapshotResolver implements ObjectProvider<SnapshotProvider> {
   /**
    * Builds the snapshot provider from the preferences and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static SnapshotProvider resolve(ToolbarSettingPreference sharedPreferences) {
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.createSnapshotProvider(sharedPreferences));
   }
}
