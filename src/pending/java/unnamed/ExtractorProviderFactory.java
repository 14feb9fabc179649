/*
 * Static provider returning the LegacyAdapter from AutomaticFunctionsModule.provideHeaderHolder
 * for the given context, params and listener, and failing on a null result.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ExtractorProviderFactory implements Provider2<LegacyAdapter> {
  public static LegacyAdapter provideHeaderHolder(Context context, Params params,
      ThemeViewModel onEditClickListener) {
    return Preconditions.checkNotNullFromProvides(AutomaticFunctionsModule.provideHeaderHolder(context, params, onEditClickListener));
  }
}
