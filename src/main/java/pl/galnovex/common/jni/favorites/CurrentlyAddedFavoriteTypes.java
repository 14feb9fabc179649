/*
 * Immutable pair of flags set once by the constructor and read back through accessors named like
 * the fields, so home and work are reported independently.
 */
package pl.galnovex.common.jni.favorites;

/**
 * Which special favourites the engine holds: home and work.
 */
public class CurrentlyAddedFavoriteTypes {

    private final boolean homeExists;
    private final boolean workExists;

    public CurrentlyAddedFavoriteTypes(boolean homeExists, boolean workExists) {
        this.homeExists = homeExists;
        this.workExists = workExists;
    }

    public boolean homeExists() {
        return homeExists;
    }

    public boolean workExists() {
        return workExists;
    }
}
