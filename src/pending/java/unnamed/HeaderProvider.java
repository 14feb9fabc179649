/*
 * Supplies request header maps. EMPTY always returns an immutable empty map, while DEFAULT is
 * built from a HeaderMap.Builder with nothing set on it.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface HeaderProvider {
    @Deprecated
    HeaderProvider EMPTY = new HeaderProvider() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };
    HeaderProvider DEFAULT = new HeaderMap.Builder().build();

    Map<String, String> getHeaders();
}
