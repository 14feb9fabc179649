package unnamed;

public final class ConfigProvider3 implements ObjectProvider<BinaryMessengerHolder> {
    /**
     * Static factory whose result passes through Providers.nonNull.
     */
    public static BinaryMessengerHolder provide() {
        return Providers.nonNull(FeatureFactory.createBinaryMessengerHolder());
    }
}
