package unnamed;

public final class EditionRuleFactory implements ObjectProvider<EditionRule> {

    /**
     * Returns FeatureFactory's rule for config through Providers.checkNotNull.
     */
    public static EditionRule provide(final EditionRuleConfig config) {
        return Providers.checkNotNull(FeatureFactory.createEditionRule(config));
    }
}
