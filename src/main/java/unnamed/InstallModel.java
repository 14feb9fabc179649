/*
 * Gson-mapped description of a map installation: map type, target storage, whether the map is
 * already on storage, lists of map and reader update info, and a repair stage. Helpers match the
 * map type and destination against fixed strings. equals and hashCode cover all six fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InstallModel {
    @SerializedName("mapType")
    private String mapType;
    @SerializedName("destination")
    private String destination;
    @SerializedName("mapIsOnStorage")
    private boolean mapIsOnStorage;
    @SerializedName("maps")
    private List<InstallUpdateInfo> maps;
    @SerializedName("readers")
    private List<InstallUpdateInfo> readers;
    @SerializedName("repairStage")
    private String repairStage;

    /**
     * Compares only destination and mapType, ignoring the storage flag, both lists and the repair
     * stage.
     */
    public final boolean matchesDestinationAndType(InstallModel o) {
        return Intrinsics.areEqual(this.destination, o != null ? o.destination : null) && Intrinsics.areEqual(this.mapType, o.mapType);
    }

    /**
     * This and the three checks below are exact, case-sensitive string matches, so a null field
     * gives false.
     */
    public final boolean isPolska() {
        return Intrinsics.areEqual(this.mapType, "Polska");
    }

    public final boolean isEurope() {
        return Intrinsics.areEqual(this.mapType, "Europe");
    }

    public final boolean isSdcard() {
        return Intrinsics.areEqual(this.destination, "sdcard");
    }

    public final boolean isInternal() {
        return Intrinsics.areEqual(this.destination, "internal");
    }

    public final String getMapType() {
        return mapType;
    }

    public final boolean isMapOnStorage() {
        return mapIsOnStorage;
    }

    public final List<InstallUpdateInfo> getMaps() {
        return maps;
    }

    public final List<InstallUpdateInfo> getReaders() {
        return readers;
    }

    public final String getRepairStage() {
        return repairStage;
    }

    /**
     * Compares the fields in declaration order using null-tolerant Intrinsics.areEqual. The lists
     * compare through List.equals, so element order matters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InstallModel)) {
            return false;
        } else {
            InstallModel other = (InstallModel) o;
            if (!Intrinsics.areEqual(this.mapType, other.mapType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.destination, other.destination)) {
                return false;
            } else if (this.mapIsOnStorage != other.mapIsOnStorage) {
                return false;
            } else if (!Intrinsics.areEqual(this.maps, other.maps)) {
                return false;
            } else if (!Intrinsics.areEqual(this.readers, other.readers)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.repairStage, other.repairStage);
            }
        }

    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, counting a null list or
     * repairStage as 0. Booleans contribute 1231 for true and 1237 for false. With a, b and f as
     * the first three hashes and the last three fields null, the result is
     * ((a*31+b)*31+f)*31*31*31.
     */
    @Override
    public int hashCode() {
        int result = mapType.hashCode();
        result = result * 31 + destination.hashCode();
        result = result * 31 + Boolean.hashCode(this.mapIsOnStorage);
        result = result * 31;
        result += this.maps == null ? 0 : this.maps.hashCode();
        result *= 31;

        result += this.readers == null ? 0 : this.readers.hashCode();
        result *= 31;

        result += this.repairStage == null ? 0 : this.repairStage.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "InstallModel(mapType=" + this.mapType + ", destination=" + this.destination + ", mapIsOnStorage=" + this.mapIsOnStorage + ", maps=" + this.maps + ", readers=" + this.readers + ", repairStage=" + this.repairStage + ')';
    }

}
