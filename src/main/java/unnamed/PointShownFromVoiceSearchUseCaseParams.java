/*
 * Immutable value object bundling five values, passed around as one parameter: a point name, a
 * country code, a search text, a GeoPoint and a road-POI warning flag. All fields are set once in
 * the constructor. equals, hashCode and toString all cover the same five fields, so two instances
 * built from equal values are interchangeable as map keys.
 */
package unnamed;

import pl.galnovex.common.jni.GeoPoint;
import kotlin.jvm.internal.Intrinsics;

public final class PointShownFromVoiceSearchUseCaseParams {
    public final GeoPoint geoPoint;
    public final String pointName;
    public final boolean roadPoiWarning;
    public final String searchCountryCode;
    public final String searchText;

    /**
     * The argument order differs from the field declaration order. The three String arguments can
     * be swapped by a caller without any compile error, so keep the order name, country code,
     * search text.
     */
    public PointShownFromVoiceSearchUseCaseParams(String pointName, String searchCountryCode, String searchText, GeoPoint geoPoint, boolean roadPoiWarning) {
        this.pointName = pointName;
        this.searchCountryCode = searchCountryCode;
        this.searchText = searchText;
        this.geoPoint = geoPoint;
        this.roadPoiWarning = roadPoiWarning;
    }

    public final String getPointName() {
        return this.pointName;
    }

    public final String getSearchCountryCode() {
        return this.searchCountryCode;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final GeoPoint getGeoPoint() {
        return this.geoPoint;
    }

    public final boolean isRoadPoiWarning() {
        return this.roadPoiWarning;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointShownFromVoiceSearchUseCaseParams)) {
            return false;
        }
        PointShownFromVoiceSearchUseCaseParams params = (PointShownFromVoiceSearchUseCaseParams) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise uses equals. All five fields
        // must match.
        return Intrinsics.areEqual(this.pointName, params.pointName) && Intrinsics.areEqual(this.searchCountryCode, params.searchCountryCode) && Intrinsics.areEqual(this.searchText, params.searchText) && Intrinsics.areEqual(this.geoPoint, params.geoPoint) && this.roadPoiWarning == params.roadPoiWarning;
    }

    @Override
    public int hashCode() {
        // The hash is ((((name*31 + country)*31 + text)*31 + point)*31 + flag), with each null
        // field counted as 0. With every field null and the flag false: 0 at each step, then 0 +
        // Boolean.hashCode(false) = 1237. With the flag true the result is 1231.
        int i;
        int i2 = 0;
        String str = this.pointName;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.searchCountryCode;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        str2 = this.searchText;
        hashCode2 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        GeoPoint geoPoint = this.geoPoint;
        if (geoPoint != null) {
            i2 = geoPoint.hashCode();
        }
        i = (hashCode2 + i2) * 31;
        return i + Boolean.hashCode(this.roadPoiWarning);
    }

    @Override
    public String toString() {
        // The output looks like PointShownFromVoiceSearchUseCaseParams(pointName=X,
        // searchCountryCode=Y, searchText=Z, geoPoint=..., roadPoiWarning=false). Null fields
        // print as "null".
        StringBuilder stringBuilder = new StringBuilder("PointShownFromVoiceSearchUseCaseParams(pointName=");
        stringBuilder.append(this.pointName);
        stringBuilder.append(", searchCountryCode=");
        stringBuilder.append(this.searchCountryCode);
        stringBuilder.append(", searchText=");
        stringBuilder.append(this.searchText);
        stringBuilder.append(", geoPoint=");
        stringBuilder.append(this.geoPoint);
        stringBuilder.append(", roadPoiWarning=");
        stringBuilder.append(this.roadPoiWarning);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
