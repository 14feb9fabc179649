package unnamed;

/**
 * Stores int values under string keys. remove and clear discard them.
 */
public interface PreferenceStore {
    boolean isEnabled();

    void putInt(String key, int value);

    void saveInt(String key, int value);

    void remove(String key);

    void clear();
}
