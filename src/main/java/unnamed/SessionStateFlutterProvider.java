package unnamed;

import pl.galnovex.common.flutter.FlutterActivityDelegate;
import dagger.internal.Preconditions;

public final class SessionStateFlutterProvider implements ObjectProvider<FlutterActivityDelegate> {

	/**
	 * Builds a plugin host from the config and passes it through Preconditions.checkNotNullFromProvides.
	 */
	public static FlutterActivityDelegate get(FlutterActivityDelegate.Config config) {
		return Preconditions.checkNotNullFromProvides(ChannelFactory2.createFlutterPluginHost(config));
	}

}
