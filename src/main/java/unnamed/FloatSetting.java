/*
 * Abstract accessor that pairs a key with reading and writing a float value on a target object.
 */
package unnamed;

public abstract class FloatSetting<T> {
    public final String key;

    public FloatSetting(String key) {
        this.key = key;
    }

    public abstract void writeValue(T target, float value);

    public abstract float readValue(T target);
}
