package unnamed;

import dagger.internal.Preconditions;

public final class LaneAssistantImagePluginFactory implements ObjectProvider<LaneAssistantImagePlugin> {
    /**
     * Delegates to FeatureFactory with the bitmap holder and wraps the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static LaneAssistantImagePlugin create(BitmapHolder bitmapHolder) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLaneAssistantImagePlugin(bitmapHolder));
    }
}
