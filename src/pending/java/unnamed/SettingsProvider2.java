package unnamed;

import dagger.internal.Preconditions;

public final class SettingsProvider2 implements ObjectProvider<ImageSourceContract> {
   public static ImageSourceContract create() {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.getAmAddressSearch());
   }
}
