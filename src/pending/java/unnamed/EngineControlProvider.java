package unnamed;

import dagger.internal.Preconditions;

public final class EngineControlProvider implements ObjectProvider<EngineControl> {

    /**
     * Passes the engine controller to FeatureFactory and returns through Preconditions.checkNotNullFromProvides.
     */
    public static EngineControl provide(FlutterEngineController flutterEngineController) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createEngineControl(flutterEngineController));
    }
}
