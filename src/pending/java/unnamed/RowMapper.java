package unnamed;

import dagger.internal.Preconditions;

public final class RowMapper implements ObjectProvider<MainScreenView> {

   /**
    * The router built from the config is returned as the main screen view.
    */
   public static MainScreenView create(MainConfig config) {
      return Preconditions.checkNotNullFromProvides(NavigationViewModelProvider.provideRouter(config));
   }
}
