/*
 * Supplies the favorites channel built from the config, and Dagger's check throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ReviewInfoFactory implements ObjectProvider<FavoritesBridge> {
   public static FavoritesBridge create(FavoritesChannelConfig config) {
      return Preconditions.checkNotNullFromProvides(FavoritesChannelModule.Companion.createFavoritesChannel(config));
   }
}
