/*
 * Builds a CountryPreloader through FeatureFactory; Dagger's Preconditions throws if the result is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class CountryPreloaderFactory implements ObjectProvider<CountryPreloader> {

  public static CountryPreloader create(final PreferenceStore4 roadCitySetting) {
    return Preconditions.checkNotNullFromProvides(FeatureFactory.createCountryPreloader(roadCitySetting));
  }
}
