package unnamed;

import dagger.internal.Preconditions;

public final class NavigationInfoProvider implements ObjectProvider<StringCallback3> {
   /**
    * Wraps a new string callback from FeatureFactory through Preconditions.checkNotNullFromProvides.
    */
   public static StringCallback3 createInstance() {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createStringCallback());
   }
}
