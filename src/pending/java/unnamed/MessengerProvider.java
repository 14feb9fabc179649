/*
 * Holds two static factory methods for Flutter message channels, each delegating to a factory
 * class and rejecting a null result; neither keeps any state.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

/**
 * Supplies the EvaluatorFactory-built analytics channel, passed through Preconditions.checkNotNullFromProvides.
 */
public final class MessengerProvider implements ObjectProvider<AnalyticsEventsChannel>, Provider2<MessageChannel> {
  /**
   * Throws NullPointerException if createAnalyticsEventsChannel returns null; the three arguments
   * pass through unchanged.
   */
  public static AnalyticsEventsChannel provide(
      BinaryMessenger binaryMessenger,
      AnalyticsWrapper analyticsWrapper,
      AutoMapaWrapper autoMapaWrapper) {
    return Preconditions.checkNotNullFromProvides(EvaluatorFactory.createAnalyticsEventsChannel(binaryMessenger, analyticsWrapper, autoMapaWrapper));
  }

  /**
   * Static factory. The channel from MessengerHolder passes through Preconditions.checkNotNullFromProvides.
   */
  public static MessageChannel create(ChannelSpec spec, ChannelConfig config, BinaryMessenger messenger) {
    return Preconditions.checkNotNullFromProvides(MessengerHolder.createDeliveriesRouteFetchChannel(spec, config, messenger));
  }
}
