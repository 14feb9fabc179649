package unnamed;

import dagger.internal.Preconditions;

public final class BillingChannelConverter implements ObjectProvider<BillingChannel> {

    /**
     * Static. The channel built by the factory is passed through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static BillingChannel convert(SearchNavigator mainScreenView) {
        return Preconditions.checkNotNullFromProvides(
                MapChannelFactory.Companion.createBillingChannel(mainScreenView)
        );
    }
}
