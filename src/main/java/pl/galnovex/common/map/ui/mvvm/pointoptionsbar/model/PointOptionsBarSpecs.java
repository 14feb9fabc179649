/*
 * Immutable value that describes the point options bar: whether it shows, where the point came
 * from, the search context and the chosen point. Only source is checked for null; the other
 * references may be null, and equals and hashCode use all six fields, with null treated as a
 * value.
 */
package pl.galnovex.common.map.ui.mvvm.pointoptionsbar.model;

import pl.galnovex.common.jni.GeoPoint;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger4;

public final class PointOptionsBarSpecs {
    public static final Logger4 logger = null;
    public enum Source {
        NONE, MAP, SEARCH_RECNENT_LOCATIONS, SEARCH_FAVORITES, SEARCH_VOICE
    }

    public final boolean visible;
    public final Source source;
    public final String searchCountryCode;
    public final String searchText;
    public final String pointName;
    public final GeoPoint geoPoint;

    public PointOptionsBarSpecs(boolean visible, Source source, String searchCountryCode, String searchText, String pointName, GeoPoint geoPoint) {
        // Throws at once on a null source, so a constructed instance always has a non-null source.
        Intrinsics.checkNotNullParameter(source, "source");
        this.visible = visible;
        this.source = source;
        this.searchCountryCode = searchCountryCode;
        this.searchText = searchText;
        this.pointName = pointName;
        this.geoPoint = geoPoint;
        if (logger != null )logger.debug("init: " + this);
    }

    /**
     * Each set bit in i replaces one argument with null: 4 for searchCountryCode, 8 for
     * searchText, 16 for pointName and 32 for geoPoint. For example, i = 12 keeps pointName and
     * geoPoint and nulls both search strings. visible and source always pass through, and the
     * marker is ignored.
     */
    public PointOptionsBarSpecs(boolean z, Source source, String str, String str2, String str3, GeoPoint geoPoint, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(z,source,(i & 4) != 0 ? null : str, (i & 8) != 0 ? null : str2, (i & 16) != 0 ? null : str3, (i & 32) != 0 ? null : geoPoint);
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final Source getSource() {
        return this.source;
    }

    public final String getPointName() {
        return this.pointName;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final String getSearchCountryCode() {
        return this.searchCountryCode;
    }

    public final GeoPoint getGeoPoint() {
        return this.geoPoint;
    }

    @Override
    public String toString() {
        return "PointOptionsBarSpecs(visible=" + this.visible + ", source=" + this.source + ", searchCountryCode=" + this.searchCountryCode + ", searchText=" + this.searchText + ", pointName=" + this.pointName + ", geoPoint=" + this.geoPoint + ")";
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain in which visible adds 1 when true and 0 when false, and each
        // null field adds 0. A spec with visible false and only source set therefore hashes to
        // source.hashCode() times 31 to the fourth power, wrapping on int overflow.
        boolean z = this.visible;
        int i = 0;
        if (z) {
            z = true;
        }
        int i2 = z ? 1 : 0;
        int i3 = i2 * 31;
        Source source2 = this.source;
        int hashCode = (i3 + (source2 != null ? source2.hashCode() : 0)) * 31;
        String str = this.searchCountryCode;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.searchText;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.pointName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        GeoPoint geoPoint2 = this.geoPoint;
        if (geoPoint2 != null) {
            i = geoPoint2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PointOptionsBarSpecs) {
                PointOptionsBarSpecs pointOptionsBarSpecs = (PointOptionsBarSpecs) obj;
                // One differing field is enough to make the specs unequal; areEqual treats two
                // nulls as equal.
                if (this.visible != pointOptionsBarSpecs.visible || !Intrinsics.areEqual(this.source, pointOptionsBarSpecs.source) || !Intrinsics.areEqual(this.searchCountryCode, pointOptionsBarSpecs.searchCountryCode) || !Intrinsics.areEqual(this.searchText, pointOptionsBarSpecs.searchText) || !Intrinsics.areEqual(this.pointName, pointOptionsBarSpecs.pointName) || !Intrinsics.areEqual(this.geoPoint, pointOptionsBarSpecs.geoPoint)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
