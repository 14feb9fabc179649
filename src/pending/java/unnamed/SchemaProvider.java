/*
 * Holds two ObjectTransformer singletons created at class load: a full one loaded by reflection,
 * null when disabled by a flag or unavailable, and a lite one that is always constructed.
 */
package unnamed;

public final class SchemaProvider {
    public static final ObjectTransformer FULL_SCHEMA = loadFullSchema();
    public static final ObjectTransformer LITE_SCHEMA = new LiteObjectTransformer();

    public static ObjectTransformer full() {
        return FULL_SCHEMA;
    }

    public static ObjectTransformer lite() {
        return LITE_SCHEMA;
    }

    public static ObjectTransformer loadFullSchema() {
        if (SchemaFlags.disabled) {
            return null;
        }
        try {
            // Loading by name keeps the full schema class optional at runtime; any failure to find
            // or construct it gives null.
            Class<?> env = Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull");
            return (ObjectTransformer) env.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // The full schema class is not available
            return null;
        }
    }
}
