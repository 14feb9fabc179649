/*
 * Immutable pair of a key and a default value, both required to be non-null, with equality based
 * on their values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Setting {
    public final String key;
    public final String defaultValue;

    public Setting(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String toString() {
        return "Setting(key=" + this.key + ", defaultValue=" + this.defaultValue + ")";
    }

    @Override
    public int hashCode() {
        // Combines both fields; for example, a key hash of 1 and a default hash of 2 give 33, so
        // equal settings hash alike.
        return this.key.hashCode() * 31 + this.defaultValue.hashCode();
    }

    /**
     * Two settings are equal only when both the key and the default match, so the same key with a
     * different default is a different Setting.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Setting)) return false;
        Setting that = (Setting) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (!Intrinsics.areEqual(this.defaultValue, that.defaultValue)) return false;
        return true;
    }
}
