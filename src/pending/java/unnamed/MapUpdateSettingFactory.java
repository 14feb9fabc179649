package unnamed;

public final class MapUpdateSettingFactory implements ObjectProvider<MapUpdateSetting> {
   /**
    * Builds the setting through FeatureFactory and passes it through Providers.wrap.
    */
   public static MapUpdateSetting create(Cleanable cleanable) {
      return Providers.wrap(FeatureFactory.createMapUpdateSetting(cleanable));
   }
}
