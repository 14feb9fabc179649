package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerProvider implements Provider2<MessageChannel> {

   /**
    * Static factory. The channel from MessengerHolder passes through Wrappers.wrap.
    */
   public static MessageChannel create(ChannelSpec spec, ChannelConfig config, BinaryMessenger messenger) {
      return Wrappers.wrap(MessengerHolder.createDeliveriesRouteFetchChannel(spec, config, messenger));
   }
}
