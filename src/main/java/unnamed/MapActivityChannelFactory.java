/*
 * Provider factory that creates the map activity's Flutter plugin from the app wrapper, the
 * activity callbacks, the activity itself and its binary messenger. A null result raises a
 * NullPointerException instead of being returned.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapActivityChannelFactory implements ObjectProvider<FlutterPlugin2> {
    public static FlutterPlugin2 create(AutoMapaWrapper AutoMapaWrapper, ActivityCallbacks ActivityCallbacks, MapActivity mapActivity, BinaryMessenger binaryMessenger) {
        // Delegates to MapChannelFactory.Companion.createAirDialogChannel and returns the result
        // through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createAirDialogChannel(AutoMapaWrapper, ActivityCallbacks, mapActivity, binaryMessenger));
    }
}
