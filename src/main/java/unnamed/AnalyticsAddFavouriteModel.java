/*
 * Immutable value holding a country code, city, type and special string, each rejected when null
 * at construction. Equality and hashing cover all four fields in the same order, and toBundle
 * copies them into a new Android Bundle under fixed keys.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAddFavouriteModel {
    public final String city;
    public final String countryCode;
    public final String special;
    public final String type;

    /**
     * Parameter order is countryCode, city, type, special; each Intrinsics check throws at once on
     * null, which lets hashCode call hashCode on every field with no null guard.
     */
    public AnalyticsAddFavouriteModel(String countryCode, String city, String type, String special) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(special, "special");
        this.countryCode = countryCode;
        this.city = city;
        this.type = type;
        this.special = special;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsAddFavouriteModel)) {
            return false;
        }
        AnalyticsAddFavouriteModel other = (AnalyticsAddFavouriteModel) o;
        if (!Intrinsics.areEqual(this.countryCode, other.countryCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, other.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.special, other.special)) {
            return false;
        }
        return true;
    }
    public Bundle toBundle(){
        Bundle bundle = new Bundle();
        // The key for countryCode is "country", not the field name; the other three keys match
        // their fields.
        bundle.putString("country", this.countryCode);
        bundle.putString("city", this.city);
        bundle.putString("type", this.type);
        bundle.putString("special", this.special);
        return bundle;
    }
    /**
     * Folds the four field hashes with multiplier 31 in the same order equals compares them; if
     * every field hash were 1 the result would be ((1*31+1)*31+1)*31+1 = 30784.
     */
    public int hashCode() {
        return (((((this.countryCode.hashCode() * 31) + this.city.hashCode()) * 31) + this.type.hashCode()) * 31) + this.special.hashCode();
    }

    public String toString() {
        return "AnalyticsAddFavouriteModel(countryCode=" + this.countryCode + ", city=" + this.city + ", type=" + this.type + ", special=" + this.special + ')';
    }
}
