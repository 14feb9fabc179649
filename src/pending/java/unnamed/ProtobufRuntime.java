/*
 * Holds the protobuf extension schemas. The lite schema always exists, while the full one is
 * loaded once, by reflection, when the class initialises.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ExtensionSchema;
import androidx.datastore.preferences.protobuf.ExtensionSchemaLite;

public final class ProtobufRuntime {
    public static final ExtensionSchema<?> fullSchema = loadFullSchema();
    public static final ExtensionSchema<?> liteSchema = new ExtensionSchemaLite();

    public static ExtensionSchema<?> getLiteSchema() {
        return liteSchema;
    }

    public static ExtensionSchema<?> getFullSchema() {
        ExtensionSchema<?> schema = fullSchema;
        if (schema != null) {
            return schema;
        }
        // The full schema is null when the lite runtime is assumed or when loading failed, so
        // callers get this exception instead of null.
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static ExtensionSchema<?> loadFullSchema() {
        if (ProtobufFlags.assumeLiteRuntime) {
            return null;
        }
        try {
            // Any exception from looking up or constructing the class, such as the class being
            // absent, yields null.
            return (ExtensionSchema) Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            return null;
        }
    }
}
