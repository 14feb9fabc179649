package pl.galnovex.common.jni.recentlocations;

import pl.galnovex.automapa.R;
import pl.galnovex.common.util.adapter.DefaultListHolder;

/**
 * One entry of the engine's recent locations list, shown as a list row: its name over its
 * description, with the icon of its type. Entries not on the loaded map are faded and cannot be
 * selected.
 */
public class RecentLocation extends DefaultListHolder {

    private final String name;
    private final int nameCharset;
    private final String description;
    private final long id;
    private final int nativeIndex;
    private final RecentLocationType type;
    private final double latitude;
    private final double longitude;
    private final boolean isOnMap;

    public RecentLocation(String name, int nameCharset, String description, long id, int nativeIndex, RecentLocationType type,
            double latitude, double longitude, boolean isOnMap) {
        this.name = name;
        this.nameCharset = nameCharset;
        this.description = description;
        this.id = id;
        this.nativeIndex = nativeIndex;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isOnMap = isOnMap;
    }

    public String getName() {
        return name;
    }

    public int getNameCharset() {
        return nameCharset;
    }

    public long getId() {
        return id;
    }

    /** Position on the engine's list, the index the RecentLocations calls take. */
    public int getNativeIndex() {
        return nativeIndex;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isOnMap() {
        return isOnMap;
    }

    @Override
    public int imageResource() {
        return type.getResourseId();
    }

    @Override
    public String firstLine() {
        return name;
    }

    @Override
    public String secondLine() {
        return description;
    }

    @Override
    public boolean isEnabled() {
        return isOnMap;
    }

    @Override
    public boolean isFade() {
        return !isOnMap;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_recent_location_item;
    }
}
