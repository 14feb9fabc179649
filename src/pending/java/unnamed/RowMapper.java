/*
 * Returns the SearchNavigator built by NavigationViewModelProvider.provideRouter(config), failing
 * through Dagger's null check if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class RowMapper implements ObjectProvider<SearchNavigator> {

   public static SearchNavigator create(MainConfig config) {
      return Preconditions.checkNotNullFromProvides(NavigationViewModelProvider.provideRouter(config));
   }
}
