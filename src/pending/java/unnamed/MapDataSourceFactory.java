/*
 * Static factory returning FeatureFactory's NativeTaskRunner; checkNotNullFromProvides throws if
 * that runner is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapDataSourceFactory implements Apq<NativeTaskRunner> {
    public static NativeTaskRunner createDataSource() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideNativeTaskRunner());
    }
}
