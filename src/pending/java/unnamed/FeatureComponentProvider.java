package unnamed;

import dagger.internal.Preconditions;

public final class FeatureComponentProvider implements ObjectProvider<FeatureComponent> {
    /**
     * Delegates to FeatureFactory and returns its result wrapped by Preconditions.checkNotNullFromProvides.
     */
    public static FeatureComponent create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFeatureComponent());
    }
}
