/*
 * Every member is a static native method with no Java body, so the class keeps no state and no
 * argument is checked on the Java side. Names and descriptions are passed as StringValue objects
 * rather than plain strings. Results come back as FavoriteLocation arrays, JSON strings, a
 * CurrentlyAddedFavoriteTypes object or booleans from the engine. Most actions have an index form
 * and an id form side by side, and the two forms do not always take the same parameter types.
 */
package pl.galnovex.common.jni;

import pl.galnovex.common.jni.favorites.CurrentlyAddedFavoriteTypes;
import pl.galnovex.common.jni.favorites.FavoriteLocation;

/**
 * Static JNI facade over the native favourites: adding, editing and removing favourites and
 * their collections, home and work, and using a favourite as a route point. Call it from a
 * native task. "Index" methods address a favourite by its position in the list, "Id" methods by
 * its id.
 */
public class AmFavorites {

    /**
     * Takes no name, unlike the add calls that follow, which take a StringValue.
     */
    public static native void addGpsLastWithFixToFavorites();

    public static native void addNavigationPointToFavorites(StringValue name);

    public static native void addNavigationPointToFavoritesAsHome();

    public static native void addNavigationPointToFavoritesAsWork();

    public static native void deleteCurrentNavigationPointAsFavourite();

    public static native void onDelayedAddFavoriteAtGpsPt(StringValue name);

    public static native void onDelayedAddFavoriteOnTheLeft(StringValue name);

    public static native void onDelayedAddFavoriteOnTheRight(StringValue name);

    /**
     * The shorter overload has no favourite type and no collection id; the longer one below adds
     * both around addedFrom.
     */
    public static native void addGeoPointToFavorites(StringValue name, StringValue description, boolean withStar,
                                                     double latitude, double longitude, int addedFrom);

    public static native void addGeoPointToFavorites(StringValue name, StringValue description, boolean withStar,
                                                     double latitude, double longitude, int type, int addedFrom, long collectionId);

    /**
     * The index form returns nothing; the id form below also sets type and collection and returns
     * a boolean.
     */
    public static native void updateFavorite(int index, StringValue name, StringValue description, boolean withStar);

    public static native boolean updateFavorite(long id, StringValue name, StringValue description, boolean withStar,
                                                int type, long collectionId);

    /**
     * Reads the file at the given path; clearCurrent and appendToCurrent are passed to the engine
     * as separate flags.
     */
    public static native void loadFavoritesFile(String filePath, boolean clearCurrent, boolean appendToCurrent);

    /**
     * The filter string goes to the engine unchanged, and the matches come back as an array.
     */
    public static native FavoriteLocation[] getAllFavorites(String filter);

    public static native String getFavoritesJSON();

    public static native String getFavoriteWithIdJSON(long id);

    public static native CurrentlyAddedFavoriteTypes getCurrentlyAddedFavoriteTypes();

    public static native boolean favoriteWithTypeExists(int type);

    public static native void removeAllFavorites();

    /**
     * This index is a long, while the setters below take an int index, so an int index widens here
     * without a cast.
     */
    public static native void removeFavoriteLocationAtGivenIndex(long index);

    public static native boolean removeFavoriteLocationWithId(long id);

    public static native void showFavoriteOnMap(long index);

    public static native void markFavoriteAsFocusedWithId(long id);

    public static native void removeFocusedFavorite();

    public static native void setFavoriteIndexAsHome(int index);

    public static native void setFavoriteIndexAsWork(int index);

    public static native void setFavoriteByIDAsHome(long id);

    public static native void setFavoriteByIDAsWork(long id);

    public static native boolean setFavoriteAtGivenIndexAsStart(int index);

    public static native boolean setFavoriteAtGivenIndexAsFinish(int index);

    /**
     * The index forms end with overridePoint, while the id forms take copyMode in the same place.
     */
    public static native boolean setFavoriteAtGivenIndexAsByPoint(int index, int position, boolean overridePoint);

    public static native boolean setFavoriteAtGivenIndexAsByArea(int index, int position, boolean overridePoint);

    public static native boolean setFavoriteWithGivenIdAsStart(long id);

    public static native boolean setFavoriteWithGivenIdAsFinish(long id);

    public static native boolean setFavoriteWithGivenIdAsByPoint(long id, int position, boolean copyMode);

    public static native boolean setFavoriteWithGivenIdAsByArea(long id, int position, boolean copyMode);

    public static native void addFavoriteLocationAtGivenIndexAsDestinationWithViaPointsRemoval(int index);

    public static native void addFavoriteLocationAtGivenIndexAsDestinationWithoutViaPointsRemoval(int index);

    public static native void addFavoriteLocationWithGivenIdAsDestinationWithViaPointsRemoval(long id);

    public static native void addFavoriteLocationWithGivenIdAsDestinationWithoutViaPointsRemoval(long id);

    /**
     * Serves both adding and editing a collection and returns a long. The delete and visibility
     * calls below take a long collectionId.
     */
    public static native long addEditFavoritesCollection(StringValue name, long collectionId, int colorSet);

    public static native void deleteFavoritesCollection(long collectionId);

    public static native void toggleFavoritesCollectionVisibility(long collectionId);
}
