package unnamed;

public final class DeliveryStateHolderFactory implements ObjectProvider<DeliveryStateHolder> {

    /**
     * Builds the holder from the container, then passes it through Providers.wrap.
     */
    public static DeliveryStateHolder convert(ItemContainer instance) {
        return Providers.wrap(FeatureFactory.createDeliveryStateHolder(instance));
    }
}
