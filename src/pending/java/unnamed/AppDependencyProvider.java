package unnamed;

/**
 * Returns the registry's clock offset on each call.
 */
public final class AppDependencyProvider implements ObjectProvider<ClockOffset> {
    public static ClockOffset provide() {
        return Providers.provider(AppRegistry.INSTANCE.getClockOffset());
    }
}
