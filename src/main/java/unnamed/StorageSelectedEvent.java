package unnamed;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.adapter.DefaultListHolder;

/**
 * A storage volume offered as the place of the maps, and whether maps were found on it. A volume
 * without maps is ignored where existing maps are looked for. Equal when the volumes are equal.
 * As a list row: the volume's name, then "contains map" (if so) and its free space.
 */
public class StorageSelectedEvent extends DefaultListHolder {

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
    public int imageResource() {
        return R.drawable.app_icon;
    }

    @Override
    public String firstLine() {
        return volume.getDisplayName();
    }

    @Override
    public String secondLine() {
        return hasMaps ? AppBase.getStringByResId(R.string.am_download_external_location_contains_map) : freeSpaceLine();
    }

    @Override
    public String thirdLine() {
        return hasMaps ? freeSpaceLine() : null;
    }

    private String freeSpaceLine() {
        return AppBase.getStringByResId(R.string.am_download_free_space) + " " + ExternalStorageUtil.getFreeSpaceFormatted(volume.getPath());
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
