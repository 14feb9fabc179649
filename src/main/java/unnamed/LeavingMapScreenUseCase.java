package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The map screen model's use case for leaving the map screen, built from its Config: the map
 * controls' state and the dispatcher it runs on (UncalledFeatureProviders). No caller runs it yet,
 * so it only holds its Config.
 */
public final class LeavingMapScreenUseCase {
    public final Config config;

    public LeavingMapScreenUseCase(Config config) {
        this.config = config;
    }

    public static final class Config {
        public final MapControlsState mapControlsState;
        public final CoroutineDispatcher coroutineDispatcher;

        public Config(MapControlsState mapControlsState, CoroutineDispatcher coroutineDispatcher) {
            this.mapControlsState = mapControlsState;
            this.coroutineDispatcher = coroutineDispatcher;
        }
    }
}
