package pl.galnovex.common.jni;

import java.util.EnumSet;
import java.util.HashMap;

import unnamed.AutoMapaWrapper;

/**
 * Static JNI facade over the engine's map cloud client (syncing history, favourites and settings
 * with the server).
 */
public class MapCloud {

    /** One sync request; the reply map holds "code", "message" and "request_was_ok", or null. */
    public static native HashMap mapCloudSyncServer(AutoMapaWrapper.SyncMode mode, EnumSet<AutoMapaWrapper.SearchScope> syncFlags, String uuToken, String deviceId);

    /** Stops a running sync request. */
    public static native void mapCloudStop();
}
