package unnamed;

/**
 * Country names from the string resources: id 12 is "s_country_12", as
 * CountryDownloadStatusReport names its country.
 */
public final class DefaultCountryNameProvider implements CountryNameProvider {
    public final ResourceAccessor resourceAccessor;

    public DefaultCountryNameProvider(ResourceAccessor resourceAccessor) {
        this.resourceAccessor = resourceAccessor;
    }

    @Override
    public String getCountryName(int countryId) {
        return resourceAccessor.resolveString("s_country_" + countryId);
    }
}
