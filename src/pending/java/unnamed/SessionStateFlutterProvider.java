package unnamed;

import pl.galnovex.common.flutter.FlutterActivityDelegate;

public final class SessionStateFlutterProvider implements ObjectProvider<FlutterActivityDelegate> {

	/**
	 * Builds a plugin host from the config and passes it through Providers.provide.
	 */
	public static FlutterActivityDelegate get(FlutterActivityDelegate.Config config) {
		return Providers.provide(ChannelFactory2.createFlutterPluginHost(config));
	}

}
