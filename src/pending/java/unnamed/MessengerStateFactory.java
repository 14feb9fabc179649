package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerStateFactory implements ObjectProvider<ApplicationNavigator> {
  /**
   * Returns the application navigator channel bound to the given messenger.
   */
  public static ApplicationNavigator createMessengerState(final ApplicationNavigatorChannelConfig cn,
      final BinaryMessenger messenger) {
    return Providers.of(ChannelRegistry.createApplicationNavigatorChannel(cn, messenger));
  }
}
