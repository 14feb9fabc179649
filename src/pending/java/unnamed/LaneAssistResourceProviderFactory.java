package unnamed;

public final class LaneAssistResourceProviderFactory implements ObjectProvider<LaneAssistResourceProvider> {
    /**
     * Delegates to FeatureFactory and returns the unwrapped provider; keeps no state.
     */
    public static LaneAssistResourceProvider create() {
        return Providers.unwrap(FeatureFactory.createLaneAssistResourceProvider());
    }
}
