package unnamed;

public final class ReviewInfoFactory implements ObjectProvider<FavoritesBridge> {
   public static FavoritesBridge create(FavoritesChannelConfig config) {
      return Providers.of(FavoritesChannelModule.Companion.createFavoritesChannel(config));
   }
}
