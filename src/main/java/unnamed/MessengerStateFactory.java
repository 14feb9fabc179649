/*
 * Supplies the ApplicationNavigator that ChannelRegistry creates for a channel config and binary
 * messenger; Dagger's precondition throws NullPointerException if it is null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerStateFactory implements ObjectProvider<ApplicationNavigator> {
  public static ApplicationNavigator createMessengerState(final ApplicationNavigatorChannelConfig cn,
      final BinaryMessenger messenger) {
    return Preconditions.checkNotNullFromProvides(ChannelRegistry.createApplicationNavigatorChannel(cn, messenger));
  }
}
