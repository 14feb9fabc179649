package unnamed;

import java.util.Map;

/**
 * Default values of a group of remote config keys.
 */
public interface Defaults {
    Map<String, Object> getDefaults();
}
