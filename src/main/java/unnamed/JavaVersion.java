/*
 * Works out a Java major version number from version strings and evaluates the running JVM's
 * java.version property once, at class initialization, into CURRENT_MAJOR. parseMajorVersion first
 * tries the dotted or underscored scheme, falls back to the leading digits, and settles on 6 when
 * both return -1.
 */
package unnamed;

public final class JavaVersion {
    public static final int CURRENT_MAJOR = detectCurrentMajor();

    public static final boolean isJava9OrLater() {
        return CURRENT_MAJOR >= 9;
    }

    public static final int parseMajorVersion(String str) {
        // For example, "1.8.0_292" gives 8 and "11.0.2" gives 11 here; "17-ea" fails here and gets
        // 17 from the leading digits; "ea" fails both and ends as 6.
        int parseLegacyMajor = parseLegacyMajor(str);
        if (parseLegacyMajor == -1) {
            parseLegacyMajor = parseLeadingDigits(str);
        }
        return parseLegacyMajor == -1 ? 6 : parseLegacyMajor;
    }

    // Handles both "1.x" and "9+" version schemes.
    public static final int parseLegacyMajor(String str) {
        // The split limit of 3 keeps only the first two fields separate. A non-numeric field
        // throws NumberFormatException, which maps to -1. Null input throws NullPointerException
        // from split, and that is not caught.
        try {
            String[] split = str.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            if (parseInt == 1 && split.length > 1) {
                return Integer.parseInt(split[1]);
            }
            return parseInt;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Collects digits up to the first non-digit. If none are collected, or there are too many for
     * an int, parseInt throws and the result is -1.
     */
    public static final int parseLeadingDigits(String str) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                char charAt = str.charAt(i);
                if (!Character.isDigit(charAt)) {
                    break;
                }
                sb.append(charAt);
            }
            return Integer.parseInt(sb.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static final int detectCurrentMajor() {
        return parseMajorVersion(System.getProperty("java.version"));
    }
}
