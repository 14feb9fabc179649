package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;

public final class MessengerFactory2 implements ObjectProvider<UnsupportedMapHandler> {
   /**
    * Creates a new air dialog channel on every call and passes it through Providers.of.
    */
   public static UnsupportedMapHandler create(AutoMapaWrapper autoMapa, ActivityCallbacks callbacks, AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger messenger) {
      return Providers.of(ChannelRegistry.createAirDialogChannel(autoMapa, callbacks, activity, messenger));
   }
}
