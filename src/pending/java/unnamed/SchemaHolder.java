/*
 * Holds two list field schemas that are built once, when the class loads. The lite one is always
 * created. The full one is created only when the runtime is not lite-only and its class can be
 * instantiated by reflection, so getFullSchema may return null.
 */
package unnamed;

public final class SchemaHolder {

  public static final FieldAccessor FULL_SCHEMA = loadFullSchema();
  public static final FieldAccessor LITE_SCHEMA = new androidx.datastore.preferences.protobuf.ListFieldSchemaLite();

  public static FieldAccessor getFullSchema() {
    return FULL_SCHEMA;
  }

  public static FieldAccessor getLiteSchema() {
    return LITE_SCHEMA;
  }

  // Loaded reflectively so lite-only builds work without the full schema class.
  public static FieldAccessor loadFullSchema() {
    if (RuntimeFlags.liteRuntimeOnly) {
      return null;
    }
    try {
      Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.ListFieldSchemaFull");
      return (FieldAccessor) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
