/*
 * Provider whose static create builds the favorites bridge from the channel config and messenger,
 * and throws if the channel factory returns null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerApiFactory implements ObjectProvider<FavoritesBridge> {
	public static FavoritesBridge create(FavoritesChannelConfig config, BinaryMessenger messenger) {
		return Preconditions.checkNotNullFromProvides(ChannelFactory2.createFavoritesChannel(config, messenger));
	}

}
