package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * Supplies the EvaluatorFactory-built analytics channel, passed through Providers.requireNonNull.
 */
public final class MessengerProvider implements ObjectProvider<AnalyticsEventsChannel> {
  public static AnalyticsEventsChannel provide(
      BinaryMessenger binaryMessenger,
      AnalyticsWrapper analyticsWrapper,
      AutoMapaWrapper autoMapaWrapper) {
    return Providers.requireNonNull(EvaluatorFactory.createAnalyticsEventsChannel(binaryMessenger, analyticsWrapper, autoMapaWrapper));
  }
}
