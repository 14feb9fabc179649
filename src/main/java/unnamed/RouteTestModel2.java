/*
 * Mutable record of one run's settings: a start timestamp, eight required strings, two flags and
 * five float measurements. Both constructors and every string setter reject null through
 * Intrinsics.checkNotNullParameter, while the numeric and boolean setters accept any value.
 * Equality, hashing and toString each cover all sixteen fields, so instances with identical field
 * values compare equal and hash alike. The second constructor replaces selected arguments with
 * defaults chosen by a bitmask, then delegates to the full constructor, which runs the null
 * checks.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class RouteTestModel2 {
    /**
     * Read by getStartSeconds, which divides it by 1000; the full constructor and setStartDate
     * store it unchanged, and the defaults constructor substitutes 0.
     */
    public long startDate;

    /**
     * This and the other seven string fields are kept non-null by the constructors and setters;
     * hashCode calls hashCode on each of them directly.
     */
    public String version;

    public String build;

    public String mapSrc;

    public String mapRel;

    public String inputFile;

    public String outputDirectory;

    public String outputDumpDirectory;

    public String map;

    public boolean isTruck;

    public boolean isPrivileged;

    /**
     * Like the other four float fields, accepts any value, including negatives and NaN, because
     * neither its setter nor the constructor checks it.
     */
    public float tonnage;

    public float tonAxis;

    public float truckLength;

    public float truckWidth;

    public float truckHeight;

    public final void setBuild(final String s) {
        // Throws when s is null, passing the name <set-?> as the parameter name; every string
        // setter applies the same check before storing.
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.build = s;
    }

    public final void setMapRel(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.mapRel = s;
    }

    public final void setMapSrc(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.mapSrc = s;
    }

    public final void setTruckHeight(final float truckHeight) {
        this.truckHeight = truckHeight;
    }

    public final void setStartDate(final long startDate) {
        this.startDate = startDate;
    }

    public final float getTruckHeight() {
        return this.truckHeight;
    }

    public final String getOutputDirectory() {
        return this.outputDirectory;
    }

    public final void setMap(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.map = s;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isPrivileged() {
        return this.isPrivileged;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity short-cut before the field-by-field comparison.
        if (this == o) {
            return true;
        }
        // Also yields false for null, since instanceof is false for null; the class is final, so
        // no subclass can make the comparison asymmetric.
        if (!(o instanceof RouteTestModel2)) {
            return false;
        }
        final RouteTestModel2 routeTestModel = (RouteTestModel2) o;
        // Strings go through Intrinsics.areEqual, a null-safe equals, and floats through
        // Float.compare, so NaN equals NaN while 0.0f and -0.0f differ; this matches
        // Float.hashCode, keeping equal objects' hashes equal. A field added here must be added to
        // hashCode as well.
        return this.startDate == routeTestModel.startDate && Intrinsics.areEqual(this.version, routeTestModel.version) && Intrinsics.areEqual(this.build, routeTestModel.build) && Intrinsics.areEqual(this.mapSrc, routeTestModel.mapSrc) && Intrinsics.areEqual(this.mapRel, routeTestModel.mapRel) && Intrinsics.areEqual(this.inputFile, routeTestModel.inputFile) && Intrinsics.areEqual(this.outputDirectory, routeTestModel.outputDirectory) && Intrinsics.areEqual(this.outputDumpDirectory, routeTestModel.outputDumpDirectory) && Intrinsics.areEqual(this.map, routeTestModel.map) && this.isTruck == routeTestModel.isTruck && this.isPrivileged == routeTestModel.isPrivileged && Float.compare(this.tonnage, routeTestModel.tonnage) == 0 && Float.compare(this.tonAxis, routeTestModel.tonAxis) == 0 && Float.compare(this.truckLength, routeTestModel.truckLength) == 0 && Float.compare(this.truckWidth, routeTestModel.truckWidth) == 0 && Float.compare(this.truckHeight, routeTestModel.truckHeight) == 0;
    }

    public final String getMapRel() {
        return this.mapRel;
    }

    public final void setTruckLength(final float truckLength) {
        this.truckLength = truckLength;
    }

    public final void setInputFile(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.inputFile = s;
    }

    public final String getBuild() {
        return this.build;
    }

    public final String getInputFile() {
        return this.inputFile;
    }

    @Override
    public int hashCode() {
        // Folds the sixteen field hashes in the same order as equals, as h = h * 31 + next,
        // starting from Long.hashCode(startDate); int overflow wraps silently. Swapping the values
        // of two string fields usually changes the result, because each position is weighted by a
        // different power of 31.
        return ((((((((((((((Long.hashCode(this.startDate) * 31 + this.version.hashCode()) * 31 + this.build.hashCode()) * 31 + this.mapSrc.hashCode()) * 31 + this.mapRel.hashCode()) * 31 + this.inputFile.hashCode()) * 31 + this.outputDirectory.hashCode()) * 31 + this.outputDumpDirectory.hashCode()) * 31 + this.map.hashCode()) * 31 + Boolean.hashCode(this.isTruck)) * 31 + Boolean.hashCode(this.isPrivileged)) * 31 + Float.hashCode(this.tonnage)) * 31 + Float.hashCode(this.tonAxis)) * 31 + Float.hashCode(this.truckLength)) * 31 + Float.hashCode(this.truckWidth)) * 31 + Float.hashCode(this.truckHeight);
    }

    public final float getTonnage() {
        return this.tonnage;
    }

    public final String getMapSrc() {
        return this.mapSrc;
    }

    public final void setTonnage(final float tonnage) {
        this.tonnage = tonnage;
    }

    public final String getMap() {
        return this.map;
    }

    public final void setVersion(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.version = s;
    }

    public final void setOutputDumpDirectory(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.outputDumpDirectory = s;
    }

    public final void setPrivileged(final boolean isPrivileged) {
        this.isPrivileged = isPrivileged;
    }

    public final String getOutputDumpDirectory() {
        return this.outputDumpDirectory;
    }

    public final void setTruck(final boolean isTruck) {
        this.isTruck = isTruck;
    }

    public final float getTruckWidth() {
        return this.truckWidth;
    }

    @Override
    public String toString() {
        // Prints all fields in declaration order after the literal prefix; floats and booleans use
        // Java's default text, so 2.0f appears as 2.0.
        return "RouteTestModel(startDate=" + this.startDate + ", version=" + this.version + ", build=" + this.build + ", mapSrc=" + this.mapSrc + ", mapRel=" + this.mapRel + ", inputFile=" + this.inputFile + ", outputDirectory=" + this.outputDirectory + ", outputDumpDirectory=" + this.outputDumpDirectory + ", map=" + this.map + ", isTruck=" + this.isTruck + ", isPrivileged=" + this.isPrivileged + ", tonnage=" + this.tonnage + ", tonAxis=" + this.tonAxis + ", truckLength=" + this.truckLength + ", truckWidth=" + this.truckWidth + ", truckHeight=" + this.truckHeight + ')';
    }

    public final void setOutputDirectory(final String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.outputDirectory = s;
    }

    public final long getStartSeconds() {
        // Integer division truncates toward zero: 1999 gives 1, 1000 gives 1, and -1500 gives -1
        // rather than -2.
        return this.startDate / 1000;
    }

    public final void setTonAxis(final float tonAxis) {
        this.tonAxis = tonAxis;
    }

    public final void setTruckWidth(final float truckWidth) {
        this.truckWidth = truckWidth;
    }

    public final float getTruckLength() {
        return this.truckLength;
    }

    public final float getTonAxis() {
        return this.tonAxis;
    }

    public final boolean isTruck() {
        return this.isTruck;
    }

    /**
     * All eight string checks run before any assignment, so a null argument aborts construction
     * before a single field is set.
     */
    public RouteTestModel2(final long startDate, final String version, final String build, final String mapSrc, final String mapRel, final String inputFile, final String outputDirectory, final String outputDumpDirectory, final String map, final boolean isTruck, final boolean isPrivileged, final float tonnage, final float tonAxis, final float truckLength, final float truckWidth, final float truckHeight) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(build, "build");
        Intrinsics.checkNotNullParameter(mapSrc, "mapSrc");
        Intrinsics.checkNotNullParameter(mapRel, "mapRel");
        Intrinsics.checkNotNullParameter(inputFile, "inputFile");
        Intrinsics.checkNotNullParameter(outputDirectory, "outputDirectory");
        Intrinsics.checkNotNullParameter(outputDumpDirectory, "outputDumpDirectory");
        Intrinsics.checkNotNullParameter(map, "map");
        this.startDate = startDate;
        this.version = version;
        this.build = build;
        this.mapSrc = mapSrc;
        this.mapRel = mapRel;
        this.inputFile = inputFile;
        this.outputDirectory = outputDirectory;
        this.outputDumpDirectory = outputDumpDirectory;
        this.map = map;
        this.isTruck = isTruck;
        this.isPrivileged = isPrivileged;
        this.tonnage = tonnage;
        this.tonAxis = tonAxis;
        this.truckLength = truckLength;
        this.truckWidth = truckWidth;
        this.truckHeight = truckHeight;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public RouteTestModel2(final long startDate, final String version, final String build, final String mapSrc, final String mapRel, final String inputFile, final String outputDirectory, final String outputDumpDirectory, final String map, final boolean isTruck, final boolean isPrivileged, final float tonnage, final float tonAxis, final float truckLength, final float truckWidth, final float truckHeight, final int defaultsMask, final DefaultConstructorMarker marker) {
        // Bit n selects parameter n in declaration order, from 1 for startDate to 0x8000 for
        // truckHeight; strings fall back to an empty string, flags to false, numbers to zero. For
        // example, mask 0x802 replaces version and tonnage and keeps the other fourteen arguments.
        // map and isPrivileged test their bit with == 0 and swapped branches, which has the same
        // effect. The marker argument is never read.
        this((defaultsMask & 1) != 0 ? 0L : startDate, (defaultsMask & 2) != 0 ? "" : version, (defaultsMask & 4) != 0 ? "" : build, (defaultsMask & 8) != 0 ? "" : mapSrc, (defaultsMask & 0x10) != 0 ? "" : mapRel, (defaultsMask & 0x20) != 0 ? "" : inputFile, (defaultsMask & 0x40) != 0 ? "" : outputDirectory, (defaultsMask & 0x80) != 0 ? "" : outputDumpDirectory, (defaultsMask & 0x100) == 0 ? map : "", (defaultsMask & 0x200) != 0 ? false : isTruck, (defaultsMask & 0x400) == 0 ? isPrivileged : false, (defaultsMask & 0x800) != 0 ? 0.0F : tonnage, (defaultsMask & 0x1000) != 0 ? 0.0F : tonAxis, (defaultsMask & 0x2000) != 0 ? 0.0F : truckLength, (defaultsMask & 0x4000) != 0 ? 0.0F : truckWidth, (defaultsMask & 0x8000) != 0 ? 0.0F : truckHeight);
    }
}
