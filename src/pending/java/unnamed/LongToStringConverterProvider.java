/*
 * Supplies a LongToStringConverter from FeatureFactory, failing via checkNotNullFromProvides if it
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class LongToStringConverterProvider implements ObjectProvider<LongToStringConverter> {
    public static LongToStringConverter provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLongToStringConverter());
    }
}
