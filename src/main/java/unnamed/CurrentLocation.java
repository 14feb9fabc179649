/*
 * Immutable value describing one resolved position: address parts, road numbers, coordinates, an
 * integer altitude with its preformatted text, and a flag for incomplete data. Equality, hashing
 * and the text form all cover the same twelve fields in the same order, so two instances compare
 * equal only when every field matches. A blank instance comes from FACTORY.empty(), which fills
 * every text field with an empty string rather than null.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentLocation {

    /**
     * Shared factory; callers get the blank instance through FACTORY.empty() because Java has no
     * companion object.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);

    public final String street;

    public final String propertyNumber;

    public final String district;

    public final String city;

    public final String bigCity;

    public final String countryCode;

    public final List<String> roadNumbers;

    public final double latitude;

    public final double longitude;

    public final int altitude;

    public final String fullyFormattedAltitude;

    public final boolean hasIncompleteValue;

    /**
     * Stores every argument as given, so the list reference is shared with the caller and no copy
     * is made here; changing that list later also changes this instance's equality and hash.
     */
    public CurrentLocation(String street, String propertyNumber, String district, String city, String bigCity, String countryCode, List<String> roadNumbers, double latitude, double longitude, int altitude, String fullyFormattedAltitude, boolean hasIncompleteValue) {
        this.street = street;
        this.propertyNumber = propertyNumber;
        this.district = district;
        this.city = city;
        this.bigCity = bigCity;
        this.countryCode = countryCode;
        this.roadNumbers = roadNumbers;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.fullyFormattedAltitude = fullyFormattedAltitude;
        this.hasIncompleteValue = hasIncompleteValue;
    }

    public final String getStreet() {
        return street;
    }

    public final String getCity() {
        return city;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final int getAltitude() {
        return altitude;
    }

    public final String getBigCity() {
        return bigCity;
    }

    public final String getDistrict() {
        return district;
    }

    public final double getLongitude() {
        return longitude;
    }

    /**
     * Each reference field is compared with Intrinsics.areEqual, which treats two nulls as equal.
     * Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, and Double.hashCode below
     * keeps the hash consistent with that rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrentLocation)) {
            return false;
        }
        CurrentLocation other = (CurrentLocation) o;
        if (!Intrinsics.areEqual(street, other.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(propertyNumber, other.propertyNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(district, other.district)) {
            return false;
        }
        if (!Intrinsics.areEqual(city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(bigCity, other.bigCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(roadNumbers, other.roadNumbers)) {
            return false;
        }
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (altitude != other.altitude) {
            return false;
        }
        if (!Intrinsics.areEqual(fullyFormattedAltitude, other.fullyFormattedAltitude)) {
            return false;
        }
        return hasIncompleteValue == other.hasIncompleteValue;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, and each step multiplies the running value by 31 before adding the
        // next field's hash. The fields are the same ones equals compares, which keeps equal
        // instances hashing alike.
        int result = street == null ? 0 : street.hashCode();
        result = result * 31 + (propertyNumber == null ? 0 : propertyNumber.hashCode());
        result = result * 31 + (district == null ? 0 : district.hashCode());
        result = result * 31 + (city == null ? 0 : city.hashCode());
        result = result * 31 + (bigCity == null ? 0 : bigCity.hashCode());
        result = result * 31 + (countryCode == null ? 0 : countryCode.hashCode());
        result = result * 31 + (roadNumbers == null ? 0 : roadNumbers.hashCode());
        result = result * 31 + Double.hashCode(latitude);
        result = result * 31 + Double.hashCode(longitude);
        result = result * 31 + Integer.hashCode(altitude);
        result = result * 31 + (fullyFormattedAltitude == null ? 0 : fullyFormattedAltitude.hashCode());
        result = result * 31 + Boolean.hashCode(hasIncompleteValue);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; the list uses its own toString.
        return "CurrentLocation(street=" + street + ", propertyNumber=" + propertyNumber + ", district=" + district
                + ", city=" + city + ", bigCity=" + bigCity + ", countryCode=" + countryCode + ", roadNumbers="
                + roadNumbers + ", latitude=" + latitude + ", longitude=" + longitude + ", altitude=" + altitude
                + ", fullyFormattedAltitude=" + fullyFormattedAltitude + ", hasIncompleteValue=" + hasIncompleteValue
                + ")";
    }

    /**
     * Holder for the static factory methods; it has no state of its own.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every string is "" rather than null, the coordinates are 0.0 and 0.0, the altitude is 0
         * and the flag is false. An instance with null strings is therefore not equal to this one.
         */
        public final CurrentLocation empty() {
            return new CurrentLocation("", "", "", "", "", "", ListUtilsKt.emptyList(), 0.0, 0.0, 0, "", false);
        }

        public Factory() {
        }
    }
}
