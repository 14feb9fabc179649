package unnamed;

public final class ConfigProvider4 implements ObjectProvider<NavigationInfoFlow> {
    /**
     * Wraps the controller from the factory as a provider.
     */
    public static NavigationInfoFlow provide(ViaPointStateTracker tracker, CoroutineDispatcher dispatcher) {
        return Providers.asProvider(
                MapChannelFactory.Companion.createRemoveViaDialogController(tracker, dispatcher));
    }
}
