/*
 * Records one route calculation as a success flag plus seventeen string fields, which serialize
 * joins into a semicolon-terminated line. The full constructor rejects a null string, and the mask
 * constructor first swaps chosen arguments for defaults (false or an empty string) before
 * delegating to it. String setters repeat the null check, and equals, hashCode and toString use
 * all eighteen fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RouteOutputModel {


    /**
     * Created once at class load; the null argument only selects the marker overload.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Left out of serialize; it counts only in equals, hashCode and toString.
     */
    public boolean calculateSuccess;
    /**
     * The fields are public and non-final, so direct writes skip the null checks of the
     * constructor and setters; hashCode calls hashCode on every string field and needs each to be
     * non-null.
     */
    public String routeName;
    public String routeType;
    public String version;
    public String build;
    public String truck;
    /**
     * Unlike most string fields, ram2GB and traffic have no setter, so they change only through
     * the constructor or direct field writes.
     */
    public String ram2GB;
    public String traffic;
    public String mapType;
    public String mapSrc;
    public String mapRel;
    public String hourOfBeginCalculate;
    public String dayOfBeginCalculate;
    /**
     * Distance, time and the other values are kept as the strings given; nothing in this class
     * parses them or checks units.
     */
    public String routeDistanceInKm;
    public String timeToDestinationInMinutes;
    public String calculateTime;
    public String calculateResult;
    public String note;

    /**
     * All seventeen checks run before any field is assigned, so a null argument throws and no
     * field of the new object gets set.
     */
    public RouteOutputModel(boolean calculateSuccess, @NotNull String routeName, @NotNull String routeType, @NotNull String version, @NotNull String build, @NotNull String truck, @NotNull String ram2GB, @NotNull String traffic, @NotNull String mapType, @NotNull String mapSrc, @NotNull String mapRel, @NotNull String hourOfBeginCalculate, @NotNull String dayOfBeginCalculate, @NotNull String routeDistanceInKm, @NotNull String timeToDestinationInMinutes, @NotNull String calculateTime, @NotNull String calculateResult, @NotNull String note) {
        Intrinsics.checkNotNull(routeName, "routeName");
        Intrinsics.checkNotNull(routeType, "routeType");
        Intrinsics.checkNotNull(version, "version");
        Intrinsics.checkNotNull(build, "build");
        Intrinsics.checkNotNull(truck, "truck");
        Intrinsics.checkNotNull(ram2GB, "ram2GB");
        Intrinsics.checkNotNull(traffic, "traffic");
        Intrinsics.checkNotNull(mapType, "mapType");
        Intrinsics.checkNotNull(mapSrc, "mapSrc");
        Intrinsics.checkNotNull(mapRel, "mapRel");
        Intrinsics.checkNotNull(hourOfBeginCalculate, "hourOfBeginCalculate");
        Intrinsics.checkNotNull(dayOfBeginCalculate, "dayOfBeginCalculate");
        Intrinsics.checkNotNull(routeDistanceInKm, "routeDistanceInKm");
        Intrinsics.checkNotNull(timeToDestinationInMinutes, "timeToDestinationInMinutes");
        Intrinsics.checkNotNull(calculateTime, "calculateTime");
        Intrinsics.checkNotNull(calculateResult, "calculateResult");
        Intrinsics.checkNotNull(note, "note");
        // calculateSuccess needs no check because a boolean cannot be null.
        this.calculateSuccess = calculateSuccess;
        this.routeName = routeName;
        this.routeType = routeType;
        this.version = version;
        this.build = build;
        this.truck = truck;
        this.ram2GB = ram2GB;
        this.traffic = traffic;
        this.mapType = mapType;
        this.mapSrc = mapSrc;
        this.mapRel = mapRel;
        this.hourOfBeginCalculate = hourOfBeginCalculate;
        this.dayOfBeginCalculate = dayOfBeginCalculate;
        this.routeDistanceInKm = routeDistanceInKm;
        this.timeToDestinationInMinutes = timeToDestinationInMinutes;
        this.calculateTime = calculateTime;
        this.calculateResult = calculateResult;
        this.note = note;
    }

    // every set bit of defaultsMask replaces the matching argument with its default value
    public RouteOutputModel(boolean calculateSuccess, String routeName, String routeType, String version, String build, String truck, String ram2GB, String traffic, String mapType, String mapSrc, String mapRel, String hourOfBeginCalculate, String dayOfBeginCalculate, String routeDistanceInKm, String timeToDestinationInMinutes, String calculateTime, String calculateResult, String note, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 0 covers calculateSuccess with default false and bits 1 to 17 cover the string
        // parameters in order with default "", e.g. defaultsMask 0x6 (2 | 4) empties routeName and
        // routeType and keeps all others, and defaultsMask 0 passes every argument through. A
        // masked argument may be null, but a null left unmasked still fails the main constructor's
        // checks. The marker is not read.
        this((defaultsMask & 1) != 0 ? false : calculateSuccess, (defaultsMask & 2) != 0 ? "" : routeName,
                (defaultsMask & 4) != 0 ? "" : routeType, (defaultsMask & 8) != 0 ? "" : version,
                (defaultsMask & 0x10) != 0 ? "" : build, (defaultsMask & 0x20) != 0 ? "" : truck,
                (defaultsMask & 0x40) != 0 ? "" : ram2GB, (defaultsMask & 0x80) != 0 ? "" : traffic,
                (defaultsMask & 0x100) != 0 ? "" : mapType, (defaultsMask & 0x200) != 0 ? "" : mapSrc,
                (defaultsMask & 0x400) != 0 ? "" : mapRel, (defaultsMask & 0x800) != 0 ? "" : hourOfBeginCalculate,
                (defaultsMask & 0x1000) != 0 ? "" : dayOfBeginCalculate,
                (defaultsMask & 0x2000) != 0 ? "" : routeDistanceInKm,
                (defaultsMask & 0x4000) != 0 ? "" : timeToDestinationInMinutes,
                (defaultsMask & 0x8000) != 0 ? "" : calculateTime, (defaultsMask & 0x10000) != 0 ? "" : calculateResult,
                (defaultsMask & 0x20000) != 0 ? "" : note);
    }

    /**
     * The only getter; the other fields are read directly.
     */
    public final boolean getCalculateSuccess() {
        return this.calculateSuccess;
    }

    public final void setCalculateSuccess(boolean value) {
        this.calculateSuccess = value;
    }

    public final void setRouteName(@NotNull String value) {
        // A null value throws before assignment, so the field keeps its old value; every String
        // setter below follows the same pattern.
        Intrinsics.checkNotNull(value, "<set-?>");
        this.routeName = value;
    }

    public final void setRouteType(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.routeType = value;
    }

    public final void setVersion(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.version = value;
    }

    public final void setBuild(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.build = value;
    }

    public final void setTruck(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.truck = value;
    }

    public final void setMapType(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.mapType = value;
    }

    public final void setMapSrc(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.mapSrc = value;
    }

    public final void setMapRel(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.mapRel = value;
    }

    public final void setHourOfBeginCalculate(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.hourOfBeginCalculate = value;
    }

    public final void setDayOfBeginCalculate(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.dayOfBeginCalculate = value;
    }

    public final void setRouteDistanceInKm(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.routeDistanceInKm = value;
    }

    public final void setTimeToDestinationInMinutes(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.timeToDestinationInMinutes = value;
    }

    public final void setCalculateTime(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.calculateTime = value;
    }

    public final void setCalculateResult(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.calculateResult = value;
    }

    public final void setNote(@NotNull String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        this.note = value;
    }

    /**
     * Works on its argument, not on this; for example "abc" becomes "abc;", and a null argument
     * becomes "null;" because StringBuilder appends null as that text.
     */
    public final String appendSemicolon(String $this$appendSemicolon) {
        StringBuilder builder = new StringBuilder();
        return builder.append($this$appendSemicolon).append(';').toString();
    }


    @NotNull
    public final String serialize() {
        // Concatenates the seventeen string fields in declaration order, each followed by ';', so
        // the line ends with a separator; values are not escaped, so a ';' inside a field adds a
        // separator. Example: routeName "A", routeType "B" and all others empty give "A;B;"
        // followed by fifteen more ';'.
        return this.appendSemicolon(this.routeName) + this.appendSemicolon(this.routeType)
                + this.appendSemicolon(this.version) + this.appendSemicolon(this.build)
                + this.appendSemicolon(this.truck) + this.appendSemicolon(this.ram2GB) + this.appendSemicolon(this.traffic)
                + this.appendSemicolon(this.mapType) + this.appendSemicolon(this.mapSrc) + this.appendSemicolon(this.mapRel)
                + this.appendSemicolon(this.hourOfBeginCalculate) + this.appendSemicolon(this.dayOfBeginCalculate)
                + this.appendSemicolon(this.routeDistanceInKm) + this.appendSemicolon(this.timeToDestinationInMinutes)
                + this.appendSemicolon(this.calculateTime) + this.appendSemicolon(this.calculateResult)
                + this.appendSemicolon(this.note);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            // The same reference is equal at once, skipping the field comparisons.
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(o instanceof RouteOutputModel)) {
            return false;
        }
        RouteOutputModel other = (RouteOutputModel) o;
        // Compares the boolean first, then each string in declaration order with
        // Intrinsics.areEqual, which treats two nulls as equal, and returns false at the first
        // mismatch.
        if (this.calculateSuccess != other.calculateSuccess) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeName, other.routeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeType, other.routeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, other.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.build, other.build)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.truck, other.truck)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ram2GB, other.ram2GB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.traffic, other.traffic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapType, other.mapType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapSrc, other.mapSrc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mapRel, other.mapRel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hourOfBeginCalculate, other.hourOfBeginCalculate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayOfBeginCalculate, other.dayOfBeginCalculate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeDistanceInKm, other.routeDistanceInKm)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeToDestinationInMinutes, other.timeToDestinationInMinutes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calculateTime, other.calculateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.calculateResult, other.calculateResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        // Reached only when all eighteen fields match.
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with Boolean.hashCode (1231 for true, 1237 for false), then for each string in
        // declaration order multiplies by 31 and adds its hash, letting int overflow wrap; equal
        // objects feed the same eighteen inputs and so get the same hash. E.g. false with all
        // strings empty adds 0 at each step, giving 1237 * 31^17 wrapped to int.
        return ((((((((((((((((Boolean.hashCode(this.calculateSuccess) * 31 + this.routeName.hashCode()) * 31
                + this.routeType.hashCode()) * 31 + this.version.hashCode()) * 31 + this.build.hashCode()) * 31
                + this.truck.hashCode()) * 31 + this.ram2GB.hashCode()) * 31 + this.traffic.hashCode()) * 31
                + this.mapType.hashCode()) * 31 + this.mapSrc.hashCode()) * 31 + this.mapRel.hashCode()) * 31
                + this.hourOfBeginCalculate.hashCode()) * 31 + this.dayOfBeginCalculate.hashCode()) * 31
                + this.routeDistanceInKm.hashCode()) * 31 + this.timeToDestinationInMinutes.hashCode()) * 31
                + this.calculateTime.hashCode()) * 31 + this.calculateResult.hashCode()) * 31
                + this.note.hashCode();
    }

    @Override
    public String toString() {
        // Lists all eighteen fields as name=value in declaration order, including
        // calculateSuccess, which serialize omits; a null string prints as "null".
        return "RouteOutputModel(calculateSuccess=" + this.calculateSuccess + ", routeName=" + this.routeName
                + ", routeType=" + this.routeType + ", version=" + this.version + ", build=" + this.build
                + ", truck=" + this.truck + ", ram2GB=" + this.ram2GB + ", traffic=" + this.traffic
                + ", mapType=" + this.mapType + ", mapSrc=" + this.mapSrc + ", mapRel=" + this.mapRel
                + ", hourOfBeginCalculate=" + this.hourOfBeginCalculate + ", dayOfBeginCalculate="
                + this.dayOfBeginCalculate + ", routeDistanceInKm=" + this.routeDistanceInKm
                + ", timeToDestinationInMinutes=" + this.timeToDestinationInMinutes + ", calculateTime="
                + this.calculateTime + ", calculateResult=" + this.calculateResult + ", note=" + this.note + ")";
    }

    /**
     * Holds no state. The DefaultConstructorMarker constructor ignores its argument and delegates to the
     * empty one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
