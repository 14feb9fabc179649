/*
 * Boolean preference bound to a key, read from and written to a PreferenceStore4. The string
 * default is parsed with Boolean.valueOf, so only a case-insensitive "true" gives true, and
 * anything else, null included, gives false.
 */
package unnamed;

public abstract class PreferenceEntry {
    public PreferenceStore4 storage;

    public abstract String getDefaultValue();

    public abstract String getKey();

    public PreferenceEntry(PreferenceStore4 storage) {
        this.storage = storage;
    }

    public void resetToDefault() {
        writeValue(Boolean.valueOf(getDefaultValue()).booleanValue());
    }

    public boolean getValue() {
        // The parsed default is the fallback handed to getBoolean for this key.
        return this.storage.getDefaultPreferences().getBoolean(getKey(), Boolean.valueOf(getDefaultValue()).booleanValue());
    }

    public void writeValue(boolean value) {
        this.storage.putValue(getKey(), value);
    }

    public String getDefaultString() {
        return String.valueOf(getDefaultValue());
    }

    public String getValueString() {
        return String.valueOf(getValue());
    }

    public void setValueString(String value) {
        writeValue(Boolean.valueOf(value).booleanValue());
    }
}
