package unnamed;

/**
 * A storage volume offered as the place of the maps, and whether maps were found on it. A volume
 * without maps is ignored where existing maps are looked for. Equal when the volumes are equal.
 */
public class StorageSelectedEvent {

    public final StorageVolume volume;
    public final boolean hasMaps;

    public StorageSelectedEvent(StorageVolume volume, boolean hasMaps) {
        this.volume = volume;
        this.hasMaps = hasMaps;
    }

    public StorageVolume getVolume() {
        return volume;
    }

    public boolean isIgnored() {
        return !hasMaps;
    }

    public long getFreeBytes() {
        return volume.getFreeSpace();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageSelectedEvent && volume.equals(((StorageSelectedEvent) o).volume);
    }

    @Override
    public int hashCode() {
        return volume.hashCode();
    }

    @Override
    public String toString() {
        return volume.getDisplayName();
    }
}
