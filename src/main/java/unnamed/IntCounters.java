/*
 * Holds one public, initially empty HashMap from string keys to integer counts.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntCounters {
    public final Map<String, Integer> counts = new HashMap();
}
