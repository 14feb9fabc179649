/*
 * A list-backed preference whose choices come from the shared true/false key and value arrays, and
 * whose state is stored as a boolean under getKey2(). Reads fall back to the parsed
 * getFallbackKey() string. Every write goes through persistBoolean. Choosing an entry stores its
 * parsed value and then emits that entry on subject.
 */
package unnamed;

import pl.galnovex.automapa.R;

public abstract class BooleanPreference extends ItemListBase {

    public BooleanPreference(PreferenceStore4 prefs, ResourceAccessor res) {
        super(prefs, res);
    }

    @Override
    public int getId() {
        return R.array.settings_default_true_false_keys;
    }

    @Override
    public int getDefaultId() {
        return R.array.settings_default_true_false_values;
    }


    public void resetToDefault() {
        // Boolean.parseBoolean yields true only for the text true, ignoring case, so any other
        // fallback string resets the preference to false.
        persistBoolean(Boolean.parseBoolean(getFallbackKey()));
    }

    public boolean readBoolean() {
        return prefs.getDefaultPreferences().getBoolean(getKey2(), Boolean.parseBoolean(getFallbackKey()));
    }


    public void persistBoolean(boolean value) {
        prefs.putValue(getKey2(), value);
    }

    @Override
    public void addItem(NamedItem2 item) {
        // Items that are not BaseEntry are ignored: nothing is stored and nothing is emitted.
        if (item instanceof BaseEntry) {
            BaseEntry baseEntry = (BaseEntry) item;
            boolean value = Boolean.parseBoolean(baseEntry.getValue());
            persistBoolean(value);
            // The value is persisted before the entry is emitted, so observers that call
            // readBoolean see the new value.
            subject.onNext(item);
        }
    }

    @Override
    public String getSessionId() {
        return String.valueOf(readBoolean());
    }

    public String getStoredValue() {
        return getFallbackKey();
    }

    public void setValueFromString(String value) {
        persistBoolean(Boolean.parseBoolean(value));
    }

    public void selectValue(boolean value) {
        final String valueStr = String.valueOf(value);
        for (NamedItem2 item : getItems()) {
            if (item instanceof BaseEntry) {
                // The comparison ignores case, so an entry value of True matches true. The first
                // match is applied through addItem and the loop stops; with no match nothing
                // changes.
                if (((BaseEntry) item).getValue().equalsIgnoreCase(valueStr)) {
                    addItem(item);
                    return;
                }
            }
        }
    }
}
