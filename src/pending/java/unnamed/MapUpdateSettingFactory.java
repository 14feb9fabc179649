package unnamed;

import dagger.internal.Preconditions;

public final class MapUpdateSettingFactory implements ObjectProvider<MapUpdateSetting> {
   /**
    * Builds the setting through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static MapUpdateSetting create(Cleanable cleanable) {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapUpdateSetting(cleanable));
   }
}
