/*
 * Process-wide map from key to CmgResponse. Keyless responses are not stored, a repeated key
 * replaces the older entry, and a null or unknown key finds null.
 */
package unnamed;

import com.belmenix.cmg.model.CmgResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The messages dispatched in this process, by their registry key.
 */
public final class ResponseRegistry {
    private static final Map<String, CmgResponse> responses = new ConcurrentHashMap<>();

    public static void register(CmgResponse response) {
        if (response.registryKey != null) {
            responses.put(response.registryKey, response);
        }
    }

    public static CmgResponse find(String key) {
        return key == null ? null : responses.get(key);
    }
}
