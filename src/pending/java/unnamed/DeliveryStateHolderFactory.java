package unnamed;

import dagger.internal.Preconditions;

public final class DeliveryStateHolderFactory implements ObjectProvider<DeliveryStateHolder> {

    /**
     * Builds the holder from the container, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static DeliveryStateHolder convert(ItemContainer instance) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeliveryStateHolder(instance));
    }
}
