/*
 * Static provider that passes its four dependencies, in this order, to Builder.createService39.
 * checkNotNullFromProvides turns a null result into an exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ViewModelFactory24Factory implements ObjectProvider<ViewModelFactory24> {
   public static ViewModelFactory24 create(
           ResourceAccessor resourceAccessor,
           NavigationActions navigationActions,
           NavigationHost navigationHost,
           ProviderRegistry settingsDataProvider) {
      return Preconditions.checkNotNullFromProvides(Builder.createService39(resourceAccessor, navigationActions, navigationHost, settingsDataProvider));
   }
}
