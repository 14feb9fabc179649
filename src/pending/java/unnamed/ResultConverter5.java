/*
 * Supplies a MappedResult built from a FocusedIconState, and Dagger's provides check fails if the
 * factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ResultConverter5 implements ValueFactory<MappedResult> {
    public static MappedResult convert(FocusedIconState state) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMappedResult(state));
    }
}
