package unnamed;

import java.util.List;

/**
 * JSON model of a map install. The helpers below compare mapType and destination against fixed
 * strings.
 */
public final class InstallModel {
    @JsonKey("mapType")
    private String mapType;
    @JsonKey("destination")
    private String destination;
    @JsonKey("mapIsOnStorage")
    private boolean mapIsOnStorage;
    @JsonKey("maps")
    private List<InstallUpdateInfo> maps;
    @JsonKey("readers")
    private List<InstallUpdateInfo> readers;
    @JsonKey("repairStage")
    private String repairStage;

    /**
     * Compares only destination and mapType. Maps, readers, the storage flag and the repair stage
     * are ignored.
     */
    public final boolean matchesDestinationAndType(InstallModel o) {
        return Preconditions6.equal(this.destination, o != null ? o.destination : null) && Preconditions6.equal(this.mapType, o.mapType);
    }

    public final boolean isPolska() {
        return Preconditions6.equal(this.mapType, "Polska");
    }

    public final boolean isEurope() {
        return Preconditions6.equal(this.mapType, "Europe");
    }

    public final boolean isSdcard() {
        return Preconditions6.equal(this.destination, "sdcard");
    }

    public final boolean isInternal() {
        return Preconditions6.equal(this.destination, "internal");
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
     * Equality over all six fields. It must stay in step with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InstallModel)) {
            return false;
        } else {
            InstallModel other = (InstallModel) o;
            if (!Preconditions6.equal(this.mapType, other.mapType)) {
                return false;
            } else if (!Preconditions6.equal(this.destination, other.destination)) {
                return false;
            } else if (this.mapIsOnStorage != other.mapIsOnStorage) {
                return false;
            } else if (!Preconditions6.equal(this.maps, other.maps)) {
                return false;
            } else if (!Preconditions6.equal(this.readers, other.readers)) {
                return false;
            } else {
                return Preconditions6.equal(this.repairStage, other.repairStage);
            }
        }

    }

    /**
     * Hash with multiplier 31 over the same six fields as equals, in the same order. A null maps,
     * readers or repairStage contributes 0.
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
