package unnamed;

public final class BillingChannelConverter implements ObjectProvider<BillingChannel> {

    /**
     * Static. The channel built by the factory is passed through Providers.checkNotNull before it
     * is returned.
     */
    public static BillingChannel convert(MainScreenView mainScreenView) {
        return Providers.checkNotNull(
                MapChannelFactory.Companion.createBillingChannel(mainScreenView)
        );
    }
}
