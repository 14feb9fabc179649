package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class ProductProviderFactory implements ObjectProvider<RoadBlockadeUpdater> {

    /**
     * Builds the road blockade updater through AppModule and returns it through Providers.wrap.
     */
    public static RoadBlockadeUpdater get(BinaryMessenger binaryMessenger, AppSettings3 appSettings, ConfigSource configSource, DisposableBag disposables) {
        return Providers.wrap(AppModule.provideRoadBlockadeUpdater(binaryMessenger, appSettings, configSource, disposables));
    }
}
