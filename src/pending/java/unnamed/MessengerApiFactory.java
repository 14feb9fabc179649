package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerApiFactory implements ObjectProvider<FavoritesBridge> {
	/**
	 * Creates a new favorites channel for the messenger on every call.
	 */
	public static FavoritesBridge create(FavoritesChannelConfig config, BinaryMessenger messenger) {
		return Providers.wrap(ChannelFactory2.createFavoritesChannel(config, messenger));
	}

}
