package pl.galnovex.common.jni;

import pl.galnovex.common.jni.address.RoadPointAddressInfo;
import pl.galnovex.common.jni.recentlocations.RecentLocation;
import pl.galnovex.common.jni.recentlocations.bestroutes.BestRoutesInfo;

/**
 * Static JNI facade over the engine's list of recent locations (the places the user searched or
 * went to). "AtGivenIndex" methods take the position on the engine's list, "WithGivenId" ones the
 * location's id. The setters of route points return whether the route settings should be shown
 * next.
 */
public class RecentLocations {

    public static native RecentLocation[] getRecentLocations();

    public static native int getRecentLocationsCount();

    /** The recent locations as JSON, for the Flutter screens. */
    public static native String getRecents();

    public static native String getRecentLocationDescription(long id);

    public static native RoadPointAddressInfo getRecentRoadPointAddressInfo();

    /**
     * The engine's best routes (up to three) to a common destination, for CommonDestDialog; type is
     * the dialog's: 1 when it opens, the number (1..3) of the row picked.
     */
    public static native BestRoutesInfo getBestRoutesInfo(int type);

    /** Stops a search over the recent locations that is still running. */
    public static native void processingMustStop();

    public static native void showRecentLocationAtGivenIndexOnMap(int index);

    public static native void markRecentLocationAsFocusedWithId(long id);

    public static native void removeFocusedRecentLocation();

    public static native void clearCurrentlyAddedRecentLocation();

    public static native void addRecentLocationAtGivenIndexAsFavorite(int index, StringValue name);

    public static native void addRecentLocationAtGivenIndexAsHome(int index);

    public static native void addRecentLocationAtGivenIndexAsWork(int index);

    public static native void addRecentLocationAtGivenIndexAsDestinationWithViaPointsRemoval(int index);

    public static native void addRecentLocationAtGivenIndexAsDestinationWithoutViaPointsRemoval(int index);

    public static native boolean setRecentLocationAtGivenIndexAsStart(int index);

    public static native boolean setRecentLocationAtGivenIndexAsFinish(int index);

    public static native boolean setRecentLocationAtGivenIndexAsByPoint(boolean rearrangePoints, int index, int positionOnRoute);

    public static native boolean setRecentLocationAtGivenIndexAsByArea(boolean rearrangePoints, int index, int positionOnRoute);

    public static native void setRecentLocationWithGivenIdAsStart(long id);

    public static native void setRecentLocationWithGivenIdAsFinish(long id);

    public static native void setRecentLocationWithGivenIdAsByPoint(boolean rearrangePoints, long id, int positionOnRoute);

    public static native void removeRecentLocationAtGivenIndex(int index);

    public static native void removeRecentLocationWithGivenId(long id);

    public static native void removeAllRecentLocations();

    /** Clears the recent POI categories. */
    public static native void removeAllCategories();

    public static native void removeAllFavourites();
}
