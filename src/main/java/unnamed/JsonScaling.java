package unnamed;

import org.json.JSONObject;

/**
 * Utility methods for parsing JSON value objects into scaled double values.
 */
public final class JsonScaling {

    /**
     * Returns the {@code key} value in JSON {@code object} as a double scaled through
     * the {@code divisor} and {@code multiplier} values.  The {@code fallback} is used (and
     * scaled the same way) if the key is missing or its value is not a number.
     */
    public static double scaledOptDouble(JSONObject object, String key, double fallback,
            double divisor, double multiplier) {
        // Divides before multiplying, e.g. 250 with divisor 100 and multiplier 2 gives 5.0. A zero
        // divisor gives infinity or NaN and does not throw.
        return object.optDouble(key, fallback) / divisor * multiplier;
    }
}
