package pl.galnovex.common.jni;

/**
 * JNI facade over what the context menu does with a place found by the voice / online search:
 * route point, favourite, home, work, map. The route point setters return whether the route
 * screen should be shown next; the positional forms put a via point at position, replacing the
 * one there when override is set.
 */
public class FromVoiceSearchContextMenuInterface {

    public static native boolean setAsStart(VoiceSearchServerData data);

    public static native boolean setAsEnd(VoiceSearchServerData data);

    public static native void setAsEndWithViaPointsRemoval(VoiceSearchServerData data);

    public static native boolean setAsBy(VoiceSearchServerData data);

    public static native boolean setAsBy(boolean override, int position, VoiceSearchServerData data);

    public static native boolean setAsByArea(VoiceSearchServerData data);

    public static native boolean setAsByArea(boolean override, int position, VoiceSearchServerData data);

    public static native void addToFavorites(StringValue name, VoiceSearchServerData data);

    public static native void makeAsHome(VoiceSearchServerData data);

    public static native void makeAsWork(VoiceSearchServerData data);

    public static native void showOnMap(VoiceSearchServerData data);
}
