/*
 * Contract for reading a Long by string key and for setting a single listener.
 */
package unnamed;

public interface ValueStore {
    Long getLong(String key);

    void setListener(Preference2 listener);
}
