package pl.galnovex.common.jni.poi;

import pl.galnovex.common.jni.StringValue;

/**
 * JNI facade over what the POI context menu does with a POI: route point, favourite, home, work,
 * map. A POI is given either by its index on the current result list or by its id (class, id
 * type, id). The route point setters return whether the route screen should be shown next; the
 * positional forms put a via point at position, replacing the one there when override is set.
 */
public class POIContextMenuInterface {

    public static native boolean setPOIAtGivenIndexAsStart(int index);

    public static native boolean setPOIAtGivenIndexAsEnd(int index);

    public static native void setPOIAtGivenIndexAsEndWithViaPointsRemoval(int index);

    public static native boolean setPOIAtGivenIndexAsBy(int index);

    public static native boolean setPOIAtGivenIndexAsBy(int index, boolean override, int position);

    public static native boolean setPOIAtGivenIndexAsByArea(int index);

    public static native boolean setPOIAtGivenIndexAsByArea(int index, boolean override, int position);

    public static native void addPOIAtGivenIndexToFavorites(int index, StringValue name);

    public static native void makePOIAtGivenIndexAsHome(int index);

    public static native void makePOIAtGivenIndexAsWork(int index);

    public static native void showGivenPOIOnMap(int index);

    public static native boolean setPOIWithGivenIdAsStart(int subClass, int idType, long id);

    public static native boolean setPOIWithGivenIdAsEnd(int subClass, int idType, long id);

    public static native void setPOIWithGivenIDAsEndWithViaPointsRemoval(int subClass, int idType, long id);

    public static native boolean setPOIWithGivenIdAsBy(int subClass, int idType, long id);

    public static native boolean setPOIWithGivenIdAsBy(int subClass, int idType, long id, boolean override, int position);

    public static native boolean setPOIWithGivenIdAsByArea(int subClass, int idType, long id);

    public static native boolean setPOIWithGivenIdAsByArea(int subClass, int idType, long id, boolean override, int position);

    public static native void addPOIWithGivenIdToFavorites(int subClass, int idType, long id, StringValue name);

    public static native void makePOIWithGivenIdAsHome(int subClass, int idType, long id);

    public static native void makePOIWithGivenIdAsWork(int subClass, int idType, long id);

    public static native void showGivenPOIOnMap(int subClass, int idType, long id);
}
