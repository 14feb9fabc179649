package unnamed;

public final class LaneAssistantImagePluginFactory implements ObjectProvider<LaneAssistantImagePlugin> {
    /**
     * Delegates to FeatureFactory with the bitmap holder and wraps the result through
     * Providers.of.
     */
    public static LaneAssistantImagePlugin create(BitmapHolder bitmapHolder) {
        return Providers.of(FeatureFactory.createLaneAssistantImagePlugin(bitmapHolder));
    }
}
