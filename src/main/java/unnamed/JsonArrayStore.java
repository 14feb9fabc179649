/*
 * Keeps named JSON arrays in a concurrent map and serializes all of them as one JSON object.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonArrayStore {
    public static final String TAG = LogTags.forClass(JsonArrayStore.class);
    public final Map<String, JSONArray> arrays = new ConcurrentHashMap<>();

    public int getSize() {
        return this.arrays.size();
    }

    @Override
    public String toString() {
        JSONObject jSONObject = new JSONObject(this.arrays);
        // An empty store gives null rather than an empty object, so callers of toString must
        // handle null.
        if (jSONObject.length() > 0) {
            return jSONObject.toString();
        }
        return null;
    }
}
