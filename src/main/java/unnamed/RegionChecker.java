package unnamed;

/**
 * Whether a licence of one region covers a map of another: the same region, or a Europe licence
 * (Europe includes Poland).
 */
public final class RegionChecker {

    private static final RegionChecker INSTANCE = new RegionChecker();

    public static RegionChecker getInstance() {
        return INSTANCE;
    }

    public boolean isCompatible(String licenseRegion, String mapRegion) {
        return licenseRegion != null && (licenseRegion.equalsIgnoreCase(mapRegion) || licenseRegion.equalsIgnoreCase("EU"));
    }
}
