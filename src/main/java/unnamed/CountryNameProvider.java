package unnamed;

/**
 * The display name of a map country, by the engine's country id.
 */
public interface CountryNameProvider {
    String getCountryName(int countryId);
}
