package unnamed;

import dagger.internal.Preconditions;

public final class EditionRuleFactory implements ObjectProvider<EditionRule> {

    /**
     * Returns FeatureFactory's rule for config through Preconditions.checkNotNullFromProvides.
     */
    public static EditionRule provide(final EditionRuleConfig config) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createEditionRule(config));
    }
}
