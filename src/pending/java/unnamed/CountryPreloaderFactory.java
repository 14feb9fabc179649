package unnamed;

public final class CountryPreloaderFactory implements ObjectProvider<CountryPreloader> {

  /**
   * The argument is passed unchanged to FeatureFactory.
   */
  public static CountryPreloader create(final PreferenceStore4 roadCitySetting) {
    return Providers.of(FeatureFactory.createCountryPreloader(roadCitySetting));
  }
}
