package unnamed;

public final class EngineControlProvider implements ObjectProvider<EngineControl> {

    /**
     * Passes the engine controller to FeatureFactory and returns through Providers.of.
     */
    public static EngineControl provide(FlutterEngineController flutterEngineController) {
        return Providers.of(FeatureFactory.createEngineControl(flutterEngineController));
    }
}
