/*
 * Holds a location as three strings, a search term, a country and a city, none of them null. The
 * constructors and setters reject null through Kotlin's parameter checks, and the masked
 * constructor puts an empty string in place of each argument whose bit is set. getFullName joins
 * term and city for display, and equals and hashCode compare all three fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NormalizedLocation {
    public String term;
    public String country;
    public String city;

    public NormalizedLocation(String term, String country, String city) {
        Intrinsics.checkNotNullParameter(term, "term");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(city, "city");

        this.term = term;
        this.country = country;
        this.city = city;
    }

    public NormalizedLocation() {
        this("", "", "");
    }

    /**
     * Bit 1 blanks term, bit 2 blanks country and bit 4 blanks city; for example, mask 5 keeps
     * only country and sets the other two to "".
     */
    public NormalizedLocation(String term, String country, String city, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : term, (mask & 2) != 0 ? "" : country, (mask & 4) != 0 ? "" : city);
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    /**
     * Country is never part of the name; for example, term "Park" with city "Lodz" gives "Park
     * Lodz", and with an empty city just "Park".
     */
    public final String getFullName() {
        String fullName = this.term;
        if (this.city.length() > 0) {
            fullName = fullName + " " + this.city;
        }

        return fullName;
    }

    public final void setCity(String value) {
        // This null check keeps city non-null, which getFullName and hashCode rely on when they
        // call its methods.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.city = value;
    }

    public final void setCountry(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.country = value;
    }

    public String toString() {
        return "NormalizedData(term='" + term + "', country='" + country + "', city='" + city + "')";
    }

    public int hashCode() {
        // Combines the fields with the usual multiplier 31, in the order equals compares them.
        int result = this.term.hashCode();
        result = result * 31 + this.country.hashCode();
        result = result * 31 + this.city.hashCode();
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NormalizedLocation)) {
            return false;
        } else {
            NormalizedLocation other = (NormalizedLocation)o;
            if (!Intrinsics.areEqual(this.term, other.term)) {
                return false;
            } else if (!Intrinsics.areEqual(this.country, other.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.city, other.city)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
