/*
 * Holds the values given to the constructor and hands them back unchanged through its getters; no
 * field changes after construction and nothing is checked, so null strings, a null source and any
 * type number are kept as given.
 */
package unnamed;

import pl.galnovex.common.favorites.data.AddFavouritesFrom;

/**
 * A favourite to be shown in the favourite dialog: its name, description, type, position and
 * where it is added from.
 */
public final class FavoriteDescriptor {
    private final String name;
    private final String description;
    /**
     * Kept as a plain int with no range check; its meaning rests with the code that reads it.
     */
    private final int type;
    private final double latitude;
    private final double longitude;
    private final AddFavouritesFrom source;

    public FavoriteDescriptor(String name, String description, int type, double latitude, double longitude, AddFavouritesFrom source) {
        this.name = name;
        this.description = description;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public AddFavouritesFrom getSource() {
        return source;
    }
}
