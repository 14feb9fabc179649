/*
 * Serializable record of a named track, holding a list of Location points, a count and a
 * timestamp, set through the constructors and setters.
 */
package unnamed;

import android.location.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TrackRecord implements Serializable {
    public String name;
    public List<Location> locations;
    public int count;
    public long timestamp;

    public TrackRecord() {
    }

    public final void setName(String str) {
        this.name = str;
    }

    public TrackRecord(String name, int count, long timestamp, ArrayList<Location> locations) {
        this.name = name;
        this.count = count;
        this.timestamp = timestamp;
        this.locations = locations;
    }

    public final List<Location> getLocations() {
        return this.locations;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * When no list is held, it adopts the given list object itself, so later additions also change
     * the caller's list. Otherwise it appends to the held list. The count field is not updated.
     */
    public final void addLocations(List<Location> newLocations) {
        if (locations == null) {
            locations = newLocations;
        } else {
            locations.addAll(newLocations);
        }
    }
}
