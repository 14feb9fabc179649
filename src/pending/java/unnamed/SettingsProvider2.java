package unnamed;

public final class SettingsProvider2 implements ObjectProvider<ImageSourceContract> {
   public static ImageSourceContract create() {
      return Providers.wrap(FeatureFactory.getAmAddressSearch());
   }
}
