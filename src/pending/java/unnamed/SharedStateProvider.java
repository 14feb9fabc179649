package unnamed;

public final class SharedStateProvider implements ObjectProvider<EditionRuleConfig> {
   /**
    * Each call asks FeatureFactory for a default config and passes it through
    * Providers.checkNotNull.
    */
   public static EditionRuleConfig get() {
      return Providers.checkNotNull(FeatureFactory.createDefaultConfig());
   }
}
