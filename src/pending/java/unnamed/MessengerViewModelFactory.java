/*
 * Builds an OfflineSearchPlugin for the given BinaryMessenger through ChannelFactory2, passing the
 * result through ProvidesChecks.requireNonNull.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerViewModelFactory implements ObjectProvider<OfflineSearchPlugin> {
  public static OfflineSearchPlugin create(BinaryMessenger messenger) {
    return ProvidesChecks.requireNonNull(ChannelFactory2.createOfflineSearchChannel(messenger));
  }
}
