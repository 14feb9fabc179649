/*
 * Static provider returning FeatureFactory.createDefault(); Dagger's Preconditions throw if that
 * result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory22 implements ObjectProvider<DownloadUtilWrapper> {
    public static DownloadUtilWrapper provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDefault());
    }
}
