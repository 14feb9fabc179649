/*
 * Supplies a ValueSource from FeatureFactory, throwing if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ValueSourceProvider implements ObjectProvider<ValueSource> {
    public static ValueSource provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createValueSource());
    }
}
