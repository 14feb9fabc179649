package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import dagger.internal.Preconditions;

public final class MessengerFactory2 implements ObjectProvider<FlutterPlugin2> {
   /**
    * Creates a new air dialog channel on every call and passes it through Preconditions.checkNotNullFromProvides.
    */
   public static FlutterPlugin2 create(AutoMapaWrapper autoMapa, ActivityCallbacks callbacks, AMFlutterOnlyOneFragmentActivity activity, BinaryMessenger messenger) {
      return Preconditions.checkNotNullFromProvides(ChannelRegistry.createAirDialogChannel(autoMapa, callbacks, activity, messenger));
   }
}
