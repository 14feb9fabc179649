/*
 * Provider factory that builds a SearchRepository from AppConfig2 through FeatureFactory, throwing
 * if it returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SearchRepositoryProvider implements ObjectProvider<SearchRepository> {
   public static SearchRepository create(AppConfig2 appConfig) {
      return Preconditions.checkNotNullFromProvides(FeatureFactory.createSearchRepository(appConfig));
   }
}
