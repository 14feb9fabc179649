/*
 * Supplies the startup ReadyState from FeatureFactory, and the Preconditions check throws if the
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ReadyStateFactory implements Apq<ReadyState> {
    public static ReadyState provideStartupReadyState() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createReadyState());
    }
}
