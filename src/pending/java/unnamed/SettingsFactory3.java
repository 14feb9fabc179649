package unnamed;

import dagger.internal.Preconditions;

public final class SettingsFactory3 implements ObjectProvider<Readiness> {

    /**
     * Builds a new Readiness on each call and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static Readiness provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createReadiness());
    }
}
