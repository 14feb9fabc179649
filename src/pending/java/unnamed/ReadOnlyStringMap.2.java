package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReadOnlyStringMap {
    public final Map<String, String> map;
    // Cached read-only copy of map; rebuilt lazily after replaceAll.
    public Map<String, String> view;

    public ReadOnlyStringMap() {
        this.map = new HashMap<>();
    }

    public synchronized void replaceAll(Map<String, String> values) {
        // Dropping the cache makes the next getView copy the new contents. Views already returned
        // keep their old snapshot.
        this.view = null;
        this.map.clear();
        this.map.putAll(values);
    }

    public synchronized Map<String, String> getView() {
        if (this.view == null) {
            Map<String, String> copy = new HashMap<>(this.map);
            this.view = Collections.unmodifiableMap(copy);
        }

        return this.view;
    }
}
