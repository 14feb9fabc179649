package unnamed;

import java.util.regex.Matcher;

/**
 * Helpers over regex matchers.
 */
public final class MatcherUtils {

    private MatcherUtils() {
    }

    /**
     * Advances the matcher to its count-th match (1-based); true when that many matches exist,
     * the matcher then stands on the last one.
     */
    public static boolean isWithinLimit(Matcher matcher, int count) {
        for (int i = 0; i < count; i++) {
            if (!matcher.find()) {
                return false;
            }
        }
        return true;
    }
}
