/*
 * Supplies a RoadBlockadeUpdater built from a binary messenger, app settings, a configuration
 * source and a disposable container. AppModule does the construction.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class ProductProviderFactory implements ObjectProvider<RoadBlockadeUpdater> {

    /**
     * Builds the road blockade updater through AppModule and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static RoadBlockadeUpdater get(BinaryMessenger binaryMessenger, AppSettings3 appSettings, ConfigSource configSource, CompositeDisposable disposables) {
        // A null from AppModule shows up here as a NullPointerException and never reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(AppModule.provideRoadBlockadeUpdater(binaryMessenger, appSettings, configSource, disposables));
    }
}
