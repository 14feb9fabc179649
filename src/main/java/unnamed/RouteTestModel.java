/*
 * Holds a mutable record of a start time and five non-null text fields, with null-checked setters
 * and value-based equality, hashing and string form. The full constructor rejects null strings.
 * The mask constructor substitutes 0 or empty strings for the selected arguments, then delegates
 * to the full one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteTestModel {
    public long startDate;
    public String version;
    public String build;
    public String mapSrc;
    public String mapRelPL;
    public String mapRelEU;

    /**
     * Every string is checked before any field is assigned, so a null argument throws before
     * anything is stored.
     */
    public RouteTestModel(long startDate, String version, String build, String mapSrc, String mapRelPL, String mapRelEU) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(build, "build");
        Intrinsics.checkNotNullParameter(mapSrc, "mapSrc");
        Intrinsics.checkNotNullParameter(mapRelPL, "mapRelPL");
        Intrinsics.checkNotNullParameter(mapRelEU, "mapRelEU");
        this.startDate = startDate;
        this.version = version;
        this.build = build;
        this.mapSrc = mapSrc;
        this.mapRelPL = mapRelPL;
        this.mapRelEU = mapRelEU;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public RouteTestModel(long startDate, String version, String build, String mapSrc, String mapRelPL, String mapRelEU, int defaultMask, DefaultConstructorMarker $constructor_marker) {
        // Bit 1 resets startDate to 0, and bits 2 through 32 blank version, build, mapSrc,
        // mapRelPL and mapRelEU in that order. For example, a mask of 6 (2 + 4) keeps startDate
        // and the three map fields but turns version and build into empty strings. The marker
        // argument is never read and only tells this signature apart.
        this((defaultMask & 1) != 0 ? 0L : startDate, (defaultMask & 2) != 0 ? "" : version, (defaultMask & 4) != 0 ? "" : build, (defaultMask & 8) != 0 ? "" : mapSrc, (defaultMask & 16) != 0 ? "" : mapRelPL, (defaultMask & 32) != 0 ? "" : mapRelEU);
    }

    public final long getStartDate() {
        return startDate;
    }

    public final void setStartDate(long value) {
        startDate = value;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(String value) {
        // Setters apply the same non-null check as the constructor.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        version = value;
    }

    public final String getBuild() {
        return build;
    }

    public final void setBuild(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        build = value;
    }

    public final String getMapSrc() {
        return mapSrc;
    }

    public final void setMapSrc(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mapSrc = value;
    }

    public final String getMapRelPL() {
        return mapRelPL;
    }

    public final void setMapRelPL(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mapRelPL = value;
    }

    public final String getMapRelEU() {
        return mapRelEU;
    }

    public final void setMapRelEU(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        mapRelEU = value;
    }

    /**
     * Lists all six fields in declaration order after the label text shown.
     */
    public String toString() {
        return "RouteDefaultTestModel(startDate=" + startDate + ", version=" + version + ", build=" + build + ", mapSrc=" + mapSrc + ", mapRelPL=" + mapRelPL + ", mapRelEU=" + mapRelEU + ")";
    }

    public int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 pattern, over the same
        // fields equals compares, so equal models hash alike.
        return (((((((((Long.hashCode(startDate) * 31) + version.hashCode()) * 31) + build.hashCode()) * 31) + mapSrc.hashCode()) * 31) + mapRelPL.hashCode()) * 31) + mapRelEU.hashCode();
    }

    /**
     * Compares startDate by value, then each string through Intrinsics.areEqual, and returns false
     * at the first field that differs.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteTestModel)) {
            return false;
        }
        RouteTestModel routeTestModel = (RouteTestModel) obj;
        if (startDate != routeTestModel.startDate) {
            return false;
        }
        if (!Intrinsics.areEqual(version, routeTestModel.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(build, routeTestModel.build)) {
            return false;
        }
        if (!Intrinsics.areEqual(mapSrc, routeTestModel.mapSrc)) {
            return false;
        }
        if (!Intrinsics.areEqual(mapRelPL, routeTestModel.mapRelPL)) {
            return false;
        }
        if (!Intrinsics.areEqual(mapRelEU, routeTestModel.mapRelEU)) {
            return false;
        }
        return true;
    }
}
