package unnamed;

public final class DefaultFactory implements ObjectProvider<OfflineSearchPlugin> {
    /**
     * Returns the offline search channel, wrapped by Providers.of.
     */
    public static OfflineSearchPlugin create() {
        return Providers.of(
                MapChannelFactory.Companion.createOfflineSearchChannel());
    }
}
