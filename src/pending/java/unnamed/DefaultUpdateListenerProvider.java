/*
 * Provides the UpdateListener from FeatureFactory.createUpdateListener; Dagger's
 * checkNotNullFromProvides throws instead of returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DefaultUpdateListenerProvider implements ObjectProvider<UpdateListener> {

    public static UpdateListener create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createUpdateListener());
    }
}
