/*
 * An immutable description of a picked map point: every value is passed once to the constructor
 * and only read back through getters. empty() builds the no-data form, with "" for each text and 0
 * for each number, so getters on it never return null.
 */
package pl.galnovex.common.jni;

/**
 * The point picked on the map, as the engine describes it: address parts, position, altitude and
 * where it stands on the screen.
 */
public class NavigationPoint {

    private final String street;
    private final String number;
    private final String district;
    private final String city;
    private final String bigCity;
    private final String country;
    private final String countryCode;
    private final double latitude;
    private final double longitude;
    private final int lastAltitude;
    private final String formattedLastAltitude;
    private final String formattedAltitudeUnit;
    private final int screenCoordinateX;
    private final int screenCoordinateY;
    private final boolean incompleteData;

    /**
     * No checks are made: a null string passed here is returned as null by its getter, and
     * latitude and longitude are stored as given.
     */
    public NavigationPoint(String street, String number, String district, String city, String bigCity, String country,
            String countryCode, double latitude, double longitude, int lastAltitude, String formattedLastAltitude,
            String formattedAltitudeUnit, int screenCoordinateX, int screenCoordinateY, boolean incompleteData) {
        this.street = street;
        this.number = number;
        this.district = district;
        this.city = city;
        this.bigCity = bigCity;
        this.country = country;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.lastAltitude = lastAltitude;
        this.formattedLastAltitude = formattedLastAltitude;
        this.formattedAltitudeUnit = formattedAltitudeUnit;
        this.screenCoordinateX = screenCoordinateX;
        this.screenCoordinateY = screenCoordinateY;
        this.incompleteData = incompleteData;
    }

    /**
     * A point with no address and no position, for when the engine has none.
     */
    public static NavigationPoint empty() {
        // Argument order follows the constructor: seven strings, then latitude and longitude 0.0,
        // altitude 0, two empty texts, screen 0, 0 and incompleteData false; position 0, 0 is the
        // same as GeoPoint.nullObject.
        return new NavigationPoint("", "", "", "", "", "", "", 0.0, 0.0, 0, "", "", 0, 0, false);
    }

    public String getStreet() {
        return street;
    }

    public String getNumber() {
        return number;
    }

    public String getDistrict() {
        return district;
    }

    public String getCity() {
        return city;
    }

    public String getBigCity() {
        return bigCity;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getLastAltitude() {
        return lastAltitude;
    }

    public String getFormattedLastAltitude() {
        return formattedLastAltitude;
    }

    public String getFormattedAltitudeUnit() {
        return formattedAltitudeUnit;
    }

    /**
     * Screen position of the point, kept alongside its geographic position; both are 0 in empty().
     */
    public int getScreenCoordinateX() {
        return screenCoordinateX;
    }

    public int getScreenCoordinateY() {
        return screenCoordinateY;
    }

    /**
     * Reports the incompleteData flag as given, false for empty().
     */
    public boolean hasIncompleteData() {
        return incompleteData;
    }
}
