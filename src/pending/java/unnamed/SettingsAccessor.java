/*
 * Combines ValueReader and Decoder and adds getters for a StringFormat state and a
 * SerializableBase preferences object.
 */
package unnamed;

public interface SettingsAccessor extends ValueReader, Decoder {
    StringFormat getState();
    public SerializableBase getPreferences();
}
