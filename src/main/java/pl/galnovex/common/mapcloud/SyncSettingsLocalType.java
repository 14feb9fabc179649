/*
 * Maps each locally stored setting type to typed SharedPreferences reads and writes that exchange
 * values as strings. putValue parses the string and commits it synchronously, hasTypedValue checks
 * the runtime type of the stored entry, and getValueAsString reads with a parsed default and turns
 * the result back into a string. Unk is the fallback that touches no preferences.
 */
package pl.galnovex.common.mapcloud;

import android.content.SharedPreferences;

import java.util.Objects;

public enum SyncSettingsLocalType {
    Boolean {
        @Override
        public boolean putValue(SharedPreferences prefs, String key, String value) {
            Objects.requireNonNull(prefs);
            // parseBoolean yields true only for "true" in any letter case, so "TRUE" stores true
            // while "yes", "1" or null store false.
            return prefs.edit().putBoolean(key, java.lang.Boolean.parseBoolean(value)).commit();
        }

        @Override
        public boolean hasTypedValue(SharedPreferences prefs, String key) {
            Objects.requireNonNull(prefs);
            // Reading through getAll means a missing key or one holding another type gives false
            // instead of throwing.
            return prefs.getAll().get(key) instanceof java.lang.Boolean;
        }

        @Override
        public String getValueAsString(SharedPreferences prefs, String key, String defaultValue) {
            Objects.requireNonNull(prefs);
            return String.valueOf(prefs.getBoolean(key, java.lang.Boolean.parseBoolean(defaultValue)));
        }
    },
    Float {
        @Override
        public boolean putValue(SharedPreferences prefs, String key, String value) {
            Objects.requireNonNull(prefs);
            // A non-numeric or null value throws NumberFormatException or NullPointerException
            // before anything is written.
            return prefs.edit().putFloat(key, java.lang.Float.parseFloat(value)).commit();
        }

        @Override
        public boolean hasTypedValue(SharedPreferences prefs, String key) {
            Objects.requireNonNull(prefs);
            return prefs.getAll().get(key) instanceof java.lang.Float;
        }

        @Override
        public String getValueAsString(SharedPreferences prefs, String key, String defaultValue) {
            Objects.requireNonNull(prefs);
            // Reading a key stored with another type throws ClassCastException, which
            // hasTypedValue can rule out beforehand.
            return String.valueOf(prefs.getFloat(key, java.lang.Float.parseFloat(defaultValue)));
        }
    },
    Integer {
        @Override
        public boolean putValue(SharedPreferences prefs, String key, String value) {
            Objects.requireNonNull(prefs);
            // parseInt accepts only whole decimal numbers, so "1.5" throws NumberFormatException.
            return prefs.edit().putInt(key, java.lang.Integer.parseInt(value)).commit();
        }

        @Override
        public boolean hasTypedValue(SharedPreferences prefs, String key) {
            Objects.requireNonNull(prefs);
            return prefs.getAll().get(key) instanceof java.lang.Integer;
        }

        @Override
        public String getValueAsString(SharedPreferences prefs, String key, String defaultValue) {
            Objects.requireNonNull(prefs);
            // With a missing key and default "0" the result is "0"; the default is parsed even
            // when the key exists, so a non-numeric default always throws.
            return String.valueOf(prefs.getInt(key, java.lang.Integer.parseInt(defaultValue)));
        }
    },
    Str {
        @Override
        public boolean putValue(SharedPreferences prefs, String key, String value) {
            Objects.requireNonNull(prefs);
            return prefs.edit().putString(key, value).commit();
        }

        @Override
        public boolean hasTypedValue(SharedPreferences prefs, String key) {
            Objects.requireNonNull(prefs);
            return prefs.getAll().get(key) instanceof String;
        }

        @Override
        public String getValueAsString(SharedPreferences prefs, String key, String defaultValue) {
            Objects.requireNonNull(prefs);
            // A missing key with a null default gives the string "null".
            return String.valueOf(prefs.getString(key, defaultValue));
        }
    },
    Unk {
        @Override
        public boolean putValue(SharedPreferences prefs, String key, String value) {
            // Unk does no null check and never writes, so it returns false for any input.
            return false;
        }

        @Override
        public boolean hasTypedValue(SharedPreferences prefs, String key) {
            return false;
        }

        @Override
        public String getValueAsString(SharedPreferences prefs, String key, String defaultValue) {
            return "?";
        }
    };

    /**
     * Returns whether commit reported the write as stored.
     */
    public abstract boolean putValue(SharedPreferences prefs, String key, String value);

    /**
     * True for a key stored with any type, unlike hasTypedValue.
     */
    public final boolean contains(SharedPreferences prefs, String key) {
        Objects.requireNonNull(prefs);
        return prefs.contains(key);
    }

    public abstract boolean hasTypedValue(SharedPreferences prefs, String key);

    public abstract String getValueAsString(SharedPreferences prefs, String key, String defaultValue);
}
