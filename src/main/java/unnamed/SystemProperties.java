/*
 * Looks up a setting by key from three sources in a fixed order, and reads boolean flags from that
 * lookup. Security properties come first, then a per-thread override map, then system properties;
 * both platform lookups run inside doPrivileged.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

public class SystemProperties {
    public static final ThreadLocal<Map<String, String>> overrideProperties = new ThreadLocal<Map<String, String>>();

    public static String getProperty(final String key) {
        String property = AccessController.doPrivileged((PrivilegedAction<String>) new PrivilegedAction() {
            public String run() {
                return Security.getProperty(key);
            }
        });
        // A non-null security property ends the search, so an override cannot replace it.
        if (property != null) {
            return property;
        }
        // The map is null unless it was set on this thread; a key mapped to null falls through to
        // the system property.
        Map<String, String> overrides = (Map<String, String>) SystemProperties.overrideProperties.get();
        if (overrides != null) {
            final String override = overrides.get(key);
            if (override != null) {
                return override;
            }
        }
        return AccessController.doPrivileged((PrivilegedAction<String>) new PrivilegedAction() {
            public String run() {
                return System.getProperty(key);
            }
        });
    }

    public static boolean getBooleanProperty(final String key) {
        try {
            final String property = getProperty(key);
            return isTrueString(property);
        } catch (final AccessControlException e) {
            return false;
        }
    }

    public static boolean isTrueString(final String s) {
        // Matches "true" in any letter case: "TRUE" and "tRuE" give true, while null, "yes" or
        // "true " (length 5) give false.
        if (s == null || s.length() != 4) {
            return false;
        }
        return (s.charAt(0) == 't' || s.charAt(0) == 'T') && (s.charAt(1) == 'r' || s.charAt(1) == 'R') && (s.charAt(2) == 'u' || s.charAt(2) == 'U') && (s.charAt(3) == 'e' || s.charAt(3) == 'E');
    }
}
