/*
 * The map is static and concurrent, so the singleton instance and the static accessors share one
 * store usable from several threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps JSON session data keyed by access token.
 */
public final class SessionStore {

    public static final ConcurrentHashMap<String, JSONObject> sessions = new ConcurrentHashMap<>();

    public static final SessionStore instance = new SessionStore();

    public static final JSONObject getSession(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // Returns null when nothing is stored under the token.
        return sessions.get(accessToken);
    }

    /** Drops every stored session. */
    public final void clear() {
        sessions.clear();
    }

    public static final void putSession(String key, JSONObject serializedEntity) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(serializedEntity, "value");
        // Replaces any earlier value stored under the same key.
        sessions.put(key, serializedEntity);
    }
}
