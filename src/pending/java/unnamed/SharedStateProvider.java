package unnamed;

import dagger.internal.Preconditions;

public final class SharedStateProvider implements ObjectProvider<AutoMapaEditionRuleConfig> {
   /**
    * Each call asks FeatureFactory for a default config and passes it through
    * Preconditions.checkNotNullFromProvides.
    */
   public static AutoMapaEditionRuleConfig get() {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createDefaultConfig());
   }
}
