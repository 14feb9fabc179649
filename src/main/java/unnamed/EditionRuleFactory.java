/*
 * Dagger-style provider that gets the edition rule for a given config and throws instead of
 * returning a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EditionRuleFactory implements ObjectProvider<EditionRule> {

    /**
     * Returns FeatureFactory's rule for config through Preconditions.checkNotNullFromProvides.
     */
    public static EditionRule provide(final AutoMapaEditionRuleConfig config) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideEditionRule(config));
    }
}
