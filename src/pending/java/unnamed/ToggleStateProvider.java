/*
 * Supplies a ToggleState from FeatureFactory; the Dagger check fails if the factory returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ToggleStateProvider implements ObjectProvider<ToggleState> {

    public static ToggleState provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createToggleState());
    }
}
