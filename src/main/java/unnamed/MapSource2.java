/*
 * Contract for a named source that builds an insertion-ordered map from strings to strings.
 */
package unnamed;

import java.util.LinkedHashMap;

public interface MapSource2 {
    String getName();

    LinkedHashMap<String, String> build();
}
