package unnamed;

/**
 * Persists the settings of a details screen after a choice.
 */
public interface SettingsSaver {

    void save();
}
